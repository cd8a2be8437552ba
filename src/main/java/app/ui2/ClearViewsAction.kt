/*
 * Copies the queue, clears it, then runs the copy. Work queued by a running action therefore waits
 * for the next drain instead of joining this loop.
 */
package app.ui2

/**
 * Runs the page actions that waited for the screen dialog to start, in the order they came.
 */
class ClearViewsAction(private val stack: FragmentStackManager) : () -> Unit {
    override fun invoke() {
        val pending = ArrayList(stack.pendingActions)
        stack.pendingActions.clear()
        pending.forEach { it.run() }
    }
}
