/*
 * Exercises the SDK's screen stack: NNGLink opens a dialog in ActivityState.dialog whose stack
 * holds page records, with the top one from currentRecord(). Pages are pushed by tapping feed
 * rows, replaced in place by OpenArticleAction, and popped by back; back on the last page, the
 * close button and finishSdk all close the dialog. A lifecycle fragment tagged
 * LIFECYCLE_FRAGMENT_TAG lives exactly as long as the screen. The last test covers
 * ProgressDialogHelper's handling of repeated show calls.
 */
package com.navercorp.nng.android.sdk

import android.os.Looper
import android.view.View
import app.feed.FeedListFragment
import com.navercorp.nng.android.sdk.api.controller.ArticleServiceViewModel
import com.navercorp.nng.android.sdk.api.util.progress.ProgressDialogHelper
import com.navercorp.nng.android.sdk.ui.WebViewFragment
import kotlin.jvm.internal.Ref
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import support.Lounge
import support.await
import support.idle
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ScreenStackTest {
    private val lounge = Lounge()

    @After
    fun tearDown() = lounge.close()

    /**
     * The screen is backed by a fragment under this tag, so its presence means the screen is open
     * and its absence means teardown removed it.
     */
    private fun lifecycleFragment() = lounge.activity.fragmentManager.findFragmentByTag("LIFECYCLE_FRAGMENT_TAG")

    @Test
    fun pagesArePushedReplacedAndPoppedAndBackOnTheLastPageCloses() {
        // Two articles in board 1 give the feed two rows; the await below waits until both rows
        // are bound.
        val first = lounge.server.addArticle(1, "첫 글")
        val second = lounge.server.addArticle(1, "둘째 글")
        NNGLink.startFeed(lounge.activity, 1)
        idle()
        val dialog = ActivityState.dialog!!
        assertTrue(dialog.isShowing)
        assertTrue(lifecycleFragment() != null)
        // currentRecord() is the top of the stack, and its view is the fragment on screen.
        val feed = dialog.stack.currentRecord()!!.view as FeedListFragment
        await { feed.recyclerView.childCount == 2 }

        // A tap on a row pushes the article's page over the feed.
        feed.recyclerView.getChildAt(1).performClick()
        await { dialog.stack.backStack.size == 2 }
        val page = dialog.stack.currentRecord()!!.view as WebViewFragment
        assertTrue(page.oauthLandingUrl!!.endsWith("/sdk_lounge/lounge/board/detail/${first.feedId}"))

        // Replacing keeps the depth and swaps the top page.
        val viewModel = Ref.ObjectRef<ArticleServiceViewModel>().apply { element = ArticleServiceViewModel.getInstance() }
        OpenArticleAction(viewModel, lounge.activity, second.feedId, true).invoke()
        idle()
        assertEquals(2, dialog.stack.backStack.size)
        assertTrue(dialog.stack.currentRecord()!!.view !== page)

        // The first back pops the article page and leaves only the feed record, whose tag is its
        // class name.
        dialog.onBackPressed()
        idle()
        assertEquals(listOf("FeedListFragment"), dialog.stack.backStack.map { it.tag })

        // Back on the last page closes the dialog itself, clearing ActivityState.dialog and
        // removing the lifecycle fragment.
        dialog.onBackPressed()
        idle()
        assertFalse(dialog.isShowing)
        assertNull(ActivityState.dialog)
        assertNull(lifecycleFragment())
    }

    @Test
    fun theCloseButtonAndFinishSdkCloseTheScreen() {
        // Opens the home screen; the close button must tear down the same state that back does.
        NNGLink.startHome(lounge.activity)
        idle()
        ActivityState.dialog!!.closeButton.performClick()
        idle()
        assertNull(ActivityState.dialog)
        assertNull(lifecycleFragment())

        // Opens the feed with no board id.
        NNGLink.startFeed(lounge.activity)
        idle()
        val dialog = ActivityState.dialog!!
        // Closing pauses the page on top; it is not shown again.
        val feed = dialog.stack.currentRecord()!!.view as FeedListFragment
        // The flag is set by hand so the test can see whether closing resets it; it stays true
        // because the page is only paused.
        feed.sendSceneEnter = true
        NNGLink.finishSdk()
        idle()
        assertFalse(dialog.isShowing)
        assertNull(lifecycleFragment())
        assertTrue(feed.sendSceneEnter)
    }

    @Test
    fun aSecondProgressRequestKeepsTheShownPopupForDismissAndADetachedPageMeasuresEmpty() {
        NNGLink.startHome(lounge.activity)
        // The banners' own progress request ends first.
        await { !ProgressDialogHelper.isShowing() }
        // Runs the main-looper work due within 300 ms of clock time, so delayed popup work
        // finishes before the next request.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        val cancelled = ArrayList<Int>()
        ProgressDialogHelper.show(lounge.activity, true) { cancelled.add(1) }
        // The second show is expected to keep the popup already shown, so dismissing runs only the
        // first request's cancel callback, giving [1].
        ProgressDialogHelper.show(lounge.activity, true) { cancelled.add(2) }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        ProgressDialogHelper.dismiss()
        idle()
        assertEquals(listOf(1), cancelled)

        // A WebViewFragment that was never shown in a screen is expected to measure to width 0,
        // even under an AT_MOST 100 spec.
        val detached = WebViewFragment(lounge.activity)
        detached.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.AT_MOST))
        assertEquals(0, detached.measuredWidth)
    }
}
