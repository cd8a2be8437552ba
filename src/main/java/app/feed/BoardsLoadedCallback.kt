/*
 * Hands a successful boards response to the feed page on the UI thread.
 */
package app.feed

import com.navercorp.nng.android.sdk.api.ApiCallbackForUiThread
import com.navercorp.nng.android.sdk.api.entity.community.Boards

/**
 * page and refresh are fixed when the request is made, so the selection uses the values of that
 * moment.
 */
internal class BoardsLoadedCallback(
    private val feedView: FeedListFragment,
    private val page: Int,
    private val refresh: Boolean
) :
    ApiCallbackForUiThread<Boards>() {
    /**
     * Stores the boards first, then selects the page using the given refresh flag.
     */
    override fun onSuccess(response: Boards) {
        super.onSuccess(response)
        feedView.setBoards(response)
        feedView.selectBoard(page, refresh)
    }
}
