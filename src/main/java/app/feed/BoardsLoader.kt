/*
 * When invoked with a current activity, asks the service in the shared reference for a boards call
 * and enqueues it, with refresh fixed at true and errors sent to BoardErrorCallback with 0. It
 * returns Unit once enqueued, and null when there is no activity or no call.
 */
package app.feed

import com.navercorp.nng.android.sdk.ActivityState
import com.navercorp.nng.android.sdk.api.controller.ArticleServiceViewModel
import kotlin.jvm.internal.Ref

class BoardsLoader(
    private val viewModelRef: Ref.ObjectRef<ArticleServiceViewModel>,
    private val feedView: FeedListFragment,
    private val page: Int,
) : () -> Unit? {

    private val refresh = true

    override operator fun invoke(): Unit? {
        return ActivityState.activity?.let { activity ->
            val service: ArticleServiceViewModel = viewModelRef.element
            val call = service.getBoards(activity)
            if (call != null) {
                call.enqueue(
                    BoardsLoadedCallback(feedView, page, refresh),
                    BoardErrorCallback(feedView, 0)
                )
                Unit
            } else null
        }
    }

}
