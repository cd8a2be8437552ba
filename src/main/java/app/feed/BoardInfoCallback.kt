package app.feed

import com.navercorp.nng.android.sdk.api.entity.community.BoardInfo

internal class BoardInfoCallback(
    private val host: FeedListFragment,
) : (String?, BoardInfo, Boolean) -> Unit {
    override fun invoke(loungeName: String?, boardInfo: BoardInfo, isShowLoadingAnimation: Boolean) {
        // Hides the error view first. The load for boardId follows only after
        // onBoardLoading is cleared.
        host.showError(null, false)
        host.currentBoardInfo = boardInfo
        host.titleView.text = loungeName
        host.onBoardLoading.set(false)
        host.loadArticles(host.boardId, true)
    }
}
