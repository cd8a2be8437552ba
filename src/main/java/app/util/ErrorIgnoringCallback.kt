package app.util

/**
 * Callback that discards every Throwable passed to it; nothing is logged or rethrown.
 */
object ErrorIgnoringCallback : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        // The error is not handled.
    }
}
