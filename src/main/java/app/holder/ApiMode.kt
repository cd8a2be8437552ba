/*
 * Names the server environments the SDK can be pointed at.
 */
package app.holder

/**
 * Which server set the SDK talks to.
 */
enum class ApiMode {
    REAL, RC, STAGE, TEST, DEV
}
