/*
 * Keeps credentials keyed by Platform in a mutable map. It exposes read-only views that return a
 * new blank Credentials on each read when no NNG entry exists.
 */
package app.auth

class PlatformCredentialsStore {
    var loaded = false
    val credentials = mutableMapOf<Platform, Credentials>()

    val nngCredentials: Credentials
        get() {
            var nngCredentials = credentials[Platform.NNG]
            if (nngCredentials == null) {
                nngCredentials = Credentials("", "", "")
            }
            return nngCredentials
        }

    /**
     * Uses the same lookup and fallback as nngCredentials; no other platform entry is ever
     * consulted.
     */
    val defaultCredentials: Credentials
        get() {
            var defaultCredentials = credentials[Platform.NNG]
            if (defaultCredentials == null) {
                defaultCredentials = Credentials("", "", "")
            }
            return defaultCredentials
        }
}
