package com.navercorp.nng.android.sdk

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import support.Lounge
import support.await
import support.idle

@RunWith(RobolectricTestRunner::class)
class ScreenStackTest {
    private val lounge = Lounge()

    @After
    fun tearDown() = lounge.close()

    @Test
    fun startOpensTheDialogWithTheFirstPage() {
        lounge.server.addArticle(1, "첫 글")
        NNGLink.startFeed(lounge.activity, 1)
        idle()
        val dialog = ActivityState.dialog
        assertNotNull(dialog)
        assertEquals(true, dialog!!.isShowing)
        assertEquals(1, dialog.stack.backStack.size)
        assertEquals("FeedListFragment", dialog.stack.currentRecord()!!.tag)
        val feed = dialog.stack.currentRecord()!!.view as app.feed.FeedListFragment
        await { feed.adapter.items.isNotEmpty() }
        println("title=" + feed.titleView.text + " items=" + feed.adapter.items.map { it.title })
        idle()
        println("rows=" + feed.recyclerView.childCount + " w=" + feed.recyclerView.width + " dialogWin=" + dialog.window!!.decorView.width)
        feed.recyclerView.getChildAt(0).performClick()
        await { dialog.stack.backStack.size == 2 }
        println("top=" + dialog.stack.currentRecord()!!.tag)
        dialog.onBackPressed()
        idle()
        println("afterBack=" + dialog.stack.backStack.size + " showing=" + dialog.isShowing)
        dialog.closeButton.performClick()
        idle()
        println("afterClose showing=" + dialog.isShowing + " state=" + ActivityState.dialog + " frag=" + lounge.activity.fragmentManager.findFragmentByTag("LIFECYCLE_FRAGMENT_TAG"))
    }
}
