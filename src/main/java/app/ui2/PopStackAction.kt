/*
 * Pops the top record of a FragmentStackManager's back stack, detaches its view and drops its
 * fragmentViews entry, notifies the stack's listeners, then shows the new top view and sets its
 * indicator from its page count.
 */
package app.ui2

import android.view.View
import com.navercorp.nng.android.sdk.ui.custom.IndicatorView

class PopStackAction(private val stack: FragmentStackManager) : () -> Unit {

    override fun invoke() {
        val stack = stack
        // All changes happen under the manager's lock; an empty stack is a no-op.
        synchronized(stack) {
            if (stack.backStack.isEmpty())
                return

            // The top is peeked before popping, so a record without a view is left on the stack.
            val oldSelf = stack.backStack.peek().fragment ?: return
            val old = stack.backStack.pop()
            stack.fragmentViews.remove(old.toString())

            oldSelf.parentView?.removeView(oldSelf)


            stack.backStack.size
            stack.listeners.forEach { it.onItemAdded(old) }

            if (stack.currentRecord() != null) {
                val fragment = (stack.currentRecord() ?: return).fragment ?: return
                fragment.setVisibility(View.VISIBLE)
                fragment.onHide()
                val callback = fragment.viewPagerCallback
                if (callback != null) {
                    val indicator = callback as IndicatorView

                    // With zero indicator pages the indicator is hidden.
                    if (indicator.indicatorCount <= 0) {
                        indicator.setVisibility(View.GONE)
                    }
                    else {
                        indicator.setVisibility(View.VISIBLE)
                    }
                }

                fragment.setVisibility(View.VISIBLE)
            }
        }
    }
}
