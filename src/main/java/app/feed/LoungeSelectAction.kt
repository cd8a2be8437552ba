/*
 * When a lounge is chosen, builds a LoungeBoardsCallback for it and requests the boards for the
 * current activity, with PhotoUploadCallback wrapping that callback for success and
 * ApiErrorCallback for errors. No request is made if there is no current activity or getBoards
 * returns null.
 */
package app.feed

import android.app.Activity
import app.article.PhotoUploadCallback
import com.navercorp.nng.android.sdk.ActivityState
import com.navercorp.nng.android.sdk.api.controller.ArticleServiceViewModel
import com.navercorp.nng.android.sdk.api.entity.community.Boards
import com.navercorp.nng.android.sdk.api.entity.community.SimpleLounge
import nng.sdk.support.ApiErrorCallback

internal class LoungeSelectAction(
    val activity: Activity,
    private val viewModel: FeedListFragment
) :
    Function1<SimpleLounge, Unit> {
    override fun invoke(lounge: SimpleLounge) {
        val callback = LoungeBoardsCallback(
            viewModel, lounge, activity
        )
        val serviceViewModel = ArticleServiceViewModel.getInstance()
        val currentActivity = ActivityState.getCurrentActivity()
        if (currentActivity != null) {
            val call = serviceViewModel.getBoards(currentActivity)
            call?.enqueue(
                PhotoUploadCallback(viewModel, callback),
                ApiErrorCallback(callback)
            )
        }
    }
}
