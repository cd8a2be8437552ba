/*
 * Keeps one nullable gameId for the whole process, null until something sets it; Java sees static
 * accessors.
 */
package nng.sdk.support

/**
 * Holds the game's id, posted to the lounge once the user is logged in.
 */
object CancelListener {
    @JvmStatic
    var gameId: String? = null
}
