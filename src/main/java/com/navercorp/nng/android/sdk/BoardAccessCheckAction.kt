/*
 * Asks the server for the article's board authority and branches in the callback. Only
 * memberAccessBoard true routes through login and then the join check before next; false or null
 * calls next at once. On failure the default handler runs and next is never called.
 */
package com.navercorp.nng.android.sdk

import android.app.Activity
import com.navercorp.nng.android.sdk.api.ApiCallbackForUiThread
import com.navercorp.nng.android.sdk.api.controller.ArticleServiceViewModel
import com.navercorp.nng.android.sdk.api.entity.community.BoardAuthority
import com.navercorp.nng.android.sdk.api.exception.ApiCallExceptionHandler
import kotlin.jvm.internal.Ref

/**
 * Checks the board of article [feedId]: a member-only board needs a logged-in member first (login,
 * then join); then [next] opens the article.
 */
class BoardAccessCheckAction(
    private val viewModel: Ref.ObjectRef<ArticleServiceViewModel>,
    private val feedId: Long,
    private val activity: Activity,
    private val next: () -> Unit
) : () -> Unit {
    override fun invoke() {
        // The view model is read from the ref when the action runs, so the one put there after
        // construction is used.
        viewModel.element.getBoardAuthority(feedId).enqueue(object : ApiCallbackForUiThread<BoardAuthority>() {
            override fun onSuccess(response: BoardAuthority) {
                if (response.memberAccessBoard == true) {
                    LoungeUtils.requireLogin(activity, JoinStatusCheckAction(next))
                } else {
                    next()
                }
            }
        }, ApiCallExceptionHandler())
    }
}
