/*
 * Runs the same slot commit as the creator-based action, but for a web view page that already
 * exists, so nothing is created on invoke. The params are delivered now or kept pending, the page
 * is wired to the dialog, and attach and tag records are appended to the slot.
 */
package com.navercorp.nng.android.sdk

import com.navercorp.nng.android.sdk.ui.WebViewFragment
import app.ui2.AttachViewAction
import app.ui2.PageTagOp
import app.ui2.ScreenDialog
import app.ui2.StackSlot
import app.ui2.getTagName
import app.ui2.setKeyboardDetector
import app.ui2.setViewPagerCallback
import com.navercorp.nng.android.sdk.ui.setPageFinishedListener

class FragmentCommitWithFragmentAction(
        private val fragment: WebViewFragment,
        private val value: PageParams?,
        private val dialog: ScreenDialog
) : (StackSlot) -> Unit {

    override fun invoke(slot: StackSlot) {
        value?.let {
            if (fragment.isAttached) {
                fragment.onReceiveData(it)
            }
            else {
                fragment.pendingData = it
            }
        }
        (fragment as? WebViewFragment)?.setPageFinishedListener(dialog)
        fragment.setKeyboardDetector(dialog.keyboardDetector)
        fragment.setViewPagerCallback(dialog.indicator)

        val tag = fragment.getTagName()
        // The attach record is added before the tag record, so the slot lists them in that order.
        slot.records += AttachViewAction(fragment, dialog.contentView, slot)
        slot.records += PageTagOp(slot, fragment.getTagName())
    }
}
