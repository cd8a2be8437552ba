/*
 * Builds a stack page from the creator and the dialog, then commits it to a stack slot. The
 * optional value is handed to the page, and the page gets the dialog's keyboard detector and
 * indicator. Finally an attach record and then a tag record are appended to the slot.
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

class FragmentCommitAction(private val fragmentCreator: (ScreenDialog) -> BaseStackView,
                           private val dialog: ScreenDialog,
                           private val value: Any?) : (StackSlot) -> Unit {

    override fun invoke(slot: StackSlot) {
        val fragment = fragmentCreator.invoke(dialog)

        // A null value skips delivery. Otherwise an attached page gets it at once, and a detached
        // one keeps it as pending data to use later.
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
        slot.records += AttachViewAction(fragment, dialog.contentView, slot)
        slot.records += PageTagOp(slot, fragment.getTagName())
    }
}
