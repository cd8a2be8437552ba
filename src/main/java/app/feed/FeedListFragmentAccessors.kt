package app.feed

import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.navercorp.nng.android.sdk.api.entity.community.Boards
import com.navercorp.nng.android.sdk.ui.custom.QuickHeaderView
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The accessor forms under which the feed's callbacks reach the feed page.
 */
internal fun FeedListFragment.getOnBoardLoading(): AtomicBoolean = onBoardLoading

internal fun FeedListFragment.getSwipeRefreshLayout(): SwipeRefreshLayout = swipeRefreshLayout

internal fun FeedListFragment.setBoards(boards: Boards?) {
    this.boards = boards
}

/** The scroll listener that slides the header with the list. */
internal val QuickHeaderView.a: RecyclerView.OnScrollListener
    get() = getOnScrollListener()
