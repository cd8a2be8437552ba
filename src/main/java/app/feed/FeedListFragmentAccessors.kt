/*
 * Package-level accessors let the feed's callback classes read the board-loading flag and the
 * swipe layout, and replace the stored boards.
 */
package app.feed

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.navercorp.nng.android.sdk.api.entity.community.Boards
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The accessor forms under which the feed's callbacks reach the feed page.
 */
internal fun FeedListFragment.getOnBoardLoading(): AtomicBoolean = onBoardLoading

internal fun FeedListFragment.getSwipeRefreshLayout(): SwipeRefreshLayout = swipeRefreshLayout

/**
 * Passing null clears the stored boards.
 */
internal fun FeedListFragment.setBoards(boards: Boards?) {
    this.boards = boards
}
