/*
 * Does nothing when invoked; NO_OP is one shared instance for callers that need an empty action.
 */
package app.feed

internal class NoOpAction : Function0<Unit> {
    override fun invoke() {
    }

    companion object {
        val NO_OP: NoOpAction = NoOpAction()
    }
}
