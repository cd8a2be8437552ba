/*
 * Lists the platforms a credential can belong to; NNG is the only one.
 */
package app.auth

/**
 * The platforms whose credentials the SDK holds.
 */
enum class Platform {
    NNG
}
