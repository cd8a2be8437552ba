/*
 * Robolectric tests of FeedListFragment against the fake lounge server. openFeed starts a board's
 * feed and returns the fragment on top. scrollToEnd scrolls to the last row so that ArticleAdapter
 * asks for the next page. The tests cover paging and refresh, the fallback for an unknown board
 * id, the board picker in the title, the login and join dialogs of a member-only board, and retry
 * after a failed load.
 */
package app.feed

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.navercorp.nid.NaverIdLoginSDK
import com.navercorp.nng.android.sdk.NNGLink
import com.navercorp.nng.android.sdk.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import support.Lounge
import support.await
import support.idle

@RunWith(RobolectricTestRunner::class)
class FeedTest {
    private val lounge = Lounge()

    @After
    fun tearDown() = lounge.close()

    private fun openFeed(boardId: Int): FeedListFragment {
        NNGLink.startFeed(lounge.activity, boardId)
        idle()
        return lounge.screen as FeedListFragment
    }

    /**
     * Scrolling to the last position binds that row, which is the point where the adapter requests
     * more.
     */
    private fun scrollToEnd(feed: FeedListFragment) {
        feed.recyclerView.scrollToPosition(feed.adapter.itemCount - 1)
        idle()
    }

    @Test
    fun pagingLoadsTheNextPageAtTheEndAndStopsOnTheLastAndRefreshStartsOver() {
        // 25 articles in board 1 arrive in pages of 10, 10 and 5, newest first.
        repeat(25) { lounge.server.addArticle(1, "글 $it") }
        val feed = openFeed(1)
        await { feed.adapter.items.size == 10 }
        scrollToEnd(feed)
        await { feed.adapter.items.size == 20 }
        scrollToEnd(feed)
        await { feed.adapter.items.size == 25 }
        assertEquals(true, feed.pagingFinished)
        // One more scroll after the last page must not load again; the sleep gives any stray
        // request time to land before the count is checked.
        scrollToEnd(feed)
        Thread.sleep(200)
        idle()
        assertEquals(25, feed.adapter.items.size)
        assertEquals("글 24", feed.adapter.items.first().title)
        assertEquals("글 0", feed.adapter.items.last().title)

        lounge.server.addArticle(1, "새 글")
        // Loading with true starts over from the first page: 10 items, the newest article on top,
        // and pagingFinished cleared.
        feed.loadArticles(feed.boardId, true)
        await { feed.adapter.items.size == 10 && feed.adapter.items.first().title == "새 글" }
        assertEquals(false, feed.pagingFinished)
    }

    @Test
    fun theTitleOpensTheBoardPickerAndAnUnknownBoardFallsBackToAllBoards() {
        lounge.server.addArticle(2, "공략 글")
        lounge.server.addArticle(3, "회원 글")
        // Board 99 does not exist, so the feed falls back to board 0, shows a toast and lists only
        // board 2's article, not board 3's.
        val feed = openFeed(99)
        await { feed.titleView.text == "전체 게시판" && feed.adapter.items.size == 1 }
        assertEquals("공략 글", feed.adapter.items[0].title)
        assertEquals("잘못된 게시판 아이디 값입니다.", ShadowToast.getTextOfLatestToast())
        assertEquals(0, feed.boardId)

        feed.root.findViewById<View>(R.id.header_button).performClick()
        idle()
        val picker = ShadowDialog.getLatestDialog() as app.dialog.ListDialog
        val rows = (0 until picker.listItems.childCount).map { picker.listItems.getChildAt(it) }
        // A row is either a TextView or a view holding one with the id text, so both shapes are
        // read.
        val labels = rows.map { (it as? TextView ?: it.findViewById<TextView>(R.id.text))?.text?.toString() }
        assertEquals(listOf("전체 게시판", "커뮤니티", "자유 게시판", "공략 게시판", "회원 전용", "회원 게시판", "안내", "공지사항"), labels)
        // Row 3 is the fourth label, which the picker maps to board 2.
        rows[3].performClick()
        await { feed.titleView.text == "공략 게시판" && feed.boardId == 2 }
        await { feed.adapter.items.map { it.title } == listOf("공략 글") }
    }

    @Test
    fun aMemberOnlyBoardAsksToLogInThenToJoin() {
        lounge.server.addArticle(3, "회원 글")
        // Board 3 asks the user to log in first. finishLogin as user-1 then brings up the join
        // dialog, and joining records user-1 as a member and loads the board.
        val feed = openFeed(3)
        await { ShadowDialog.getLatestDialog() is app.dialog.CommonDialog }
        val login = ShadowDialog.getLatestDialog() as app.dialog.CommonDialog
        assertEquals("로그인 후 이용할 수 있습니다.", login.messageView.text)
        login.positiveButton.performClick()
        NaverIdLoginSDK.finishLogin("user-1")
        await { ShadowDialog.getLatestDialog() !== login }
        val join = ShadowDialog.getLatestDialog() as app.dialog.CommonDialog
        assertEquals("가입필수", join.titleView.text)
        join.positiveButton.performClick()
        await { feed.titleView.text == "회원 게시판" && feed.adapter.items.size == 1 }
        assertEquals(true, "user-1" in lounge.server.members)
    }

    @Test
    fun aFailedLoadShowsTheErrorAndRetryReloads() {
        val feed = openFeed(1)
        await { feed.titleView.text == "자유 게시판" }
        // The server fails from here on, so a forced reload shows the error view; retry after
        // recovery loads the one new article.
        lounge.server.failWith = 500
        feed.loadArticles(1, true)
        await { feed.errorContainer.visibility == View.VISIBLE }
        lounge.server.failWith = null
        lounge.server.addArticle(1, "복구된 글")
        feed.errorContainer.findViewById<View>(R.id.common_view_api_error_retry_fl).performClick()
        await { feed.adapter.items.size == 1 }
        assertEquals(View.GONE, feed.errorContainer.visibility)
    }
}
