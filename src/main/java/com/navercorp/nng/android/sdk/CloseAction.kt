/*
 * The fullscreen dialog's reference is cleared after dismissal, but the screen dialog's is not.
 * Either dialog being null is skipped.
 */
package com.navercorp.nng.android.sdk

/**
 * Closes the SDK's screen: dismisses the fullscreen view and the screen dialog, whose dismiss
 * listener removes the lifecycle fragment.
 */
open class CloseAction(private val notifyHost: Boolean) : () -> Unit {
    override fun invoke() {
        ActivityState.translucentDialog?.dismiss()
        ActivityState.translucentDialog = null
        ActivityState.dialog?.dismiss()
    }
}
