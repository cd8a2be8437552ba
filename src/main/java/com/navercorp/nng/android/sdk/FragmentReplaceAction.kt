/*
 * Creates a page through the creator and commits it to a stack slot, passing the optional tag
 * string to the page as its data. Delivery follows the commit action: an attached page gets the
 * data at once, and a detached one keeps it pending. The page-finished listener is set only on web
 * view pages, and attach then tag records are appended.
 */
package com.navercorp.nng.android.sdk

import com.navercorp.nng.android.sdk.ui.WebViewFragment
import app.ui2.AttachViewAction
import app.ui2.BaseStackView
import app.ui2.PageTagOp
import app.ui2.ScreenDialog
import app.ui2.StackSlot
import app.ui2.getTagName
import app.ui2.setKeyboardDetector
import app.ui2.setViewPagerCallback
import com.navercorp.nng.android.sdk.ui.setPageFinishedListener

class FragmentReplaceAction(
        private val fragmentCreator: (ScreenDialog) -> BaseStackView,
        private val dialog: ScreenDialog,
        private val tag: String?
) : (StackSlot) -> Unit {

    override fun invoke(slot: StackSlot) {
        val fragment = fragmentCreator.invoke(dialog)

        // A null tag means no data reaches the page.
        tag?.let {
            if (fragment.isAttached) {
                fragment.onReceiveData(tag)
            } else {
                fragment.pendingData = tag
            }
        }

        (fragment as? WebViewFragment)?.setPageFinishedListener(dialog)
        fragment.setKeyboardDetector(dialog.keyboardDetector)
        fragment.setViewPagerCallback(dialog.indicator)

        dialog.stack.currentRecord()

        fragment.getTagName()
        slot.records += AttachViewAction(fragment, dialog.contentView, slot)
        slot.records += PageTagOp(slot, fragment.getTagName())
    }
}
