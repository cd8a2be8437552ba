/*
 * Reads the article URL through the view model when run. With replace and an open dialog, it
 * queues a replace on that dialog's stack. Otherwise, including replace with no dialog, it opens a
 * new lifecycle dialog; both paths build a fresh WebViewFragment.
 */
package com.navercorp.nng.android.sdk

import android.app.Activity
import com.navercorp.nng.android.sdk.api.controller.ArticleServiceViewModel
import com.navercorp.nng.android.sdk.ui.WebViewFragment
import kotlin.jvm.internal.Ref

/**
 * Opens article [feedId]'s page in the screen dialog: pushed on the stack, or, with [replace],
 * in place of the current page.
 */
class OpenArticleAction(
    private val viewModel: Ref.ObjectRef<ArticleServiceViewModel>,
    private val activity: Activity,
    private val feedId: Long,
    private val replace: Boolean
) : () -> Unit {
    override fun invoke() {
        val url = viewModel.element.getArticleInfo(activity, feedId).url
        val dialog = ActivityState.dialog
        if (replace && dialog != null) {
            dialog.stack.runWhenStartedAction(FragmentReplaceAction({ WebViewFragment(activity) }, dialog, url))
        } else {
            LifecycleFragmentHelper.showLifecycleDialog(activity, url) { WebViewFragment(activity) }
        }
    }
}
