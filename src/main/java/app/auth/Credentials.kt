/*
 * Groups a platform id with a client id and client secret, all fixed at construction.
 */
package app.auth

class Credentials(
    val platformId: String,
    val clientId: String,
    val clientSecret: String
)
