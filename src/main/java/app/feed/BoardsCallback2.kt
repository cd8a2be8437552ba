package app.feed

import com.navercorp.nng.android.sdk.api.ApiCallbackForUiThread
import com.navercorp.nng.android.sdk.api.entity.community.Boards

internal class BoardsCallback2(
    private val viewModel: FeedListFragment,
    private val page: Int,
    private val refresh: Boolean
) :
    ApiCallbackForUiThread<Boards>() {
    /**
     * Stores the boards first, then selects the page using the given refresh flag.
     */
    override fun onSuccess(response: Boards) {
        super.onSuccess(response)
        viewModel.setBoards(response)
        viewModel.selectBoard(page, refresh)
    }
}
