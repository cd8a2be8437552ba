/*
 * Does nothing when no screen dialog is open. Otherwise it queues a commit on that dialog's stack,
 * with the callback wrapped as page params.
 */
package com.navercorp.nng.android.sdk

import com.navercorp.nng.android.sdk.ui.WebViewFragment

/**
 * Pushes [fragment] onto the open screen dialog; [callback] runs once its view exists.
 */
class PushWebPageAction(private val fragment: WebViewFragment, private val callback: () -> Unit) : () -> Unit {
    override fun invoke() {
        val dialog = ActivityState.dialog ?: return
        dialog.stack.runWhenStarted(FragmentCommitWithFragmentAction(fragment, PageParams(callback), dialog))
    }
}
