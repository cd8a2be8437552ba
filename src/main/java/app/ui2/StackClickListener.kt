/*
 * Handles a dialog click: id 0 always closes, and other ids pop the top record when more than one
 * exists and close otherwise.
 */
package app.ui2

import android.content.DialogInterface
import com.navercorp.nng.android.sdk.CloseAction
import com.navercorp.nng.android.sdk.LoungeUtils

class StackClickListener(private val stack: FragmentStackManager, private val classId: Int) :
    DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface, i: Int) {
        // With three records a click posts PopStackAction; with a single record it posts
        // CloseAction.
        when (classId) {
            0 -> LoungeUtils.runOnMainThread(CloseAction(true))
            else -> if (stack.backStack.size > 1) {
                if (stack.backStack.size != 0) {
                    LoungeUtils.runOnMainThread(PopStackAction(stack))
                }
            } else {
                LoungeUtils.runOnMainThread(CloseAction(true))
            }
        }
    }
}
