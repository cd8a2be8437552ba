/*
 * Robolectric tests of the home banner screen against the fake lounge server. Each test seeds
 * lounge.server with banner groups, images or a failure code, then opens the home with openHome.
 * It then waits with await until the BannerFragment's pager, list or error container reflects that
 * setup. Taps check where the home leads, through the dialog's back stack and the fragment on top.
 * tearDown closes the lounge after every test.
 */
package app.feed

import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.navercorp.nng.android.sdk.ActivityState
import com.navercorp.nng.android.sdk.NNGLink
import com.navercorp.nng.android.sdk.R
import com.navercorp.nng.android.sdk.ui.WebViewFragment
import com.navercorp.nng.android.sdk.ui.custom.IndicatorView
import loungeserver.LoungeServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import support.Lounge
import support.await
import support.idle

@RunWith(RobolectricTestRunner::class)
class BannerTest {
    private val lounge = Lounge()

    @After
    fun tearDown() = lounge.close()

    /**
     * Each map carries the fields one banner image is served with: the landing type doubles as the
     * title, the image is 4 by 2, feedId defaults to 0 and boardId to null.
     */
    private fun banner(image: String, landing: String, feedId: Long = 0, boardId: Int? = null) = mapOf(
        "title" to landing, "imageUrl" to image, "imageWidth" to 4, "imageHeight" to 2, "landingType" to landing,
        "feedId" to feedId, "boardId" to boardId
    )

    private fun openHome(): BannerFragment {
        NNGLink.startHome(lounge.activity)
        idle()
        return lounge.screen as BannerFragment
    }

    @Test
    fun aMultiImageGroupIsAPagerWithDotsAndATapLandsOnTheArticle() {
        val article = lounge.server.addArticle(1, "이벤트 안내")
        val red = lounge.server.addImage(4, 2, 0xff0000)
        // An IMAGE_SINGLE group with two images, the first landing on the article and the second
        // on a scheme, so the pager is two pages long.
        lounge.server.banners.add(LoungeServer.Banner("IMAGE_SINGLE", listOf(banner(red, "FEED", article.feedId), banner(red, "SCHEME"))))
        val home = openHome()
        await { home.pagerContainer!!.listAdapter.itemCount == 2 }

        val dots = ActivityState.dialog!!.indicator
        assertEquals(View.VISIBLE, dots.visibility)
        // The dots sit on the SDK dialog, one per page, and only the current page's dot is
        // selected.
        assertEquals(listOf(true, false), (0 until dots.childCount).map { dots.getChildAt(it).isSelected })
        val pager = home.pagerContainer!!.getChildAt(0) as ViewPager2
        // Jumping to page 1 without animation moves the selection to the second dot.
        pager.setCurrentItem(1, false)
        idle()
        assertEquals(listOf(false, true), (0 until dots.childCount).map { dots.getChildAt(it).isSelected })
        // Back on page 0, whose FEED image lands on the article.
        pager.setCurrentItem(0, false)
        idle()

        val page = (pager.getChildAt(0) as RecyclerView).getChildAt(0) as ImageView
        // The click waits until the image has loaded into a BitmapDrawable.
        await { page.drawable is BitmapDrawable }
        page.performClick()
        // A back stack of two means the article page was pushed on top of the home.
        await { ActivityState.dialog!!.stack.backStack.size == 2 }
        val article2 = lounge.screen as WebViewFragment
        assertTrue(article2.oauthLandingUrl!!.endsWith("/board/detail/${article.feedId}"))

        // Attached again, the banner keeps its one pager.
        val pagerHost = home.pagerContainer!!.parent as ViewGroup
        pagerHost.removeView(home.pagerContainer)
        pagerHost.addView(home.pagerContainer)
        assertEquals(1, home.pagerContainer!!.childCount)
    }

    @Test
    fun dualAndListGroupsFillTheTwoSidesAndAMenuBannerOpensItsBoard() {
        val image = lounge.server.addImage(2, 2)
        // A dual-main group with one image fills the left side and a list group with two images
        // fills the right; all of them land on a MENU board.
        lounge.server.banners.add(LoungeServer.Banner("IMAGE_DUAL_MAIN", listOf(banner(image, "MENU", boardId = 2))))
        lounge.server.banners.add(LoungeServer.Banner("IMAGE_LIST", listOf(banner(image, "MENU", boardId = 1), banner(image, "MENU", boardId = 1))))
        val home = openHome()
        await { home.listContainer!!.findViewById<ViewGroup>(R.id.right_container).childCount == 1 }
        assertEquals(View.VISIBLE, home.listContainer!!.visibility)
        assertEquals(View.GONE, home.pagerContainer!!.visibility)
        val list = (home.listContainer!!.findViewById<ViewGroup>(R.id.right_container).getChildAt(0) as BannerListContainer)
        assertEquals(2, list.listAdapter.itemCount)
        await { (list.getChildAt(0) as RecyclerView).childCount > 0 }
        (list.parent as ViewGroup).apply { removeView(list); addView(list) }
        assertEquals(1, list.childCount)

        // The left image's MENU banner carries boardId 2, so the click opens board 2's feed with
        // its title.
        home.listContainer!!.findViewById<ImageView>(R.id.left_container).performClick()
        await { ActivityState.dialog!!.stack.backStack.size == 2 }
        val feed = lounge.screen as FeedListFragment
        await { feed.titleView.text == "공략 게시판" }
    }

    @Test
    fun aServerErrorShowsTheErrorViewAndRetryLoadsAgain() {
        lounge.server.failWith = 500
        val home = openHome()
        await { home.errorContainer!!.visibility == View.VISIBLE }
        assertEquals("서버 점검 중입니다.", home.errorContainer!!.findViewById<android.widget.TextView>(R.id.common_view_api_error_tv).text)

        lounge.server.failWith = null
        lounge.server.banners.add(LoungeServer.Banner("IMAGE_SINGLE", listOf(banner(lounge.server.addImage(2, 2), "FEED", 1))))
        // After the server recovers, retry loads the new single banner and hides the error view.
        home.errorContainer!!.findViewById<View>(R.id.common_view_api_error_retry_fl).performClick()
        await { home.pagerContainer!!.listAdapter.itemCount == 1 }
        assertEquals(View.GONE, home.errorContainer!!.visibility)
    }
}

/**
 * A file-private short name for android.view.ViewGroup, used in place of an import.
 */
private typealias ViewGroup = android.view.ViewGroup
