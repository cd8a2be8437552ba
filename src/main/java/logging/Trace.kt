/*
 * Forwards each message to a Logger created with the tag "Trace", through its d method.
 */
package logging

/**
 * Traces the write screen's steps in the log.
 */
object Trace {
    private val logger = app.logging.Logger("Trace")

    fun d(message: String) = logger.d(message)
}
