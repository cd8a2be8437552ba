/*
 * Runs the SDK as a game would, printing instead of asserting. It starts a LoungeServer with one
 * board and two articles, sets the SDK up over a Robolectric Activity and opens the board's feed.
 * It then polls the main looper until both rows are bound, prints the feed's title and row titles,
 * and closes the SDK before stopping the server.
 */
package example

import android.app.Activity
import android.os.Looper
import android.widget.TextView
import app.feed.FeedListFragment
import com.navercorp.nng.android.sdk.ActivityState
import com.navercorp.nng.android.sdk.NNGLink
import loungeserver.LoungeServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Plays the game: an Activity sets the SDK up over itself, opens a board's feed and closes it,
 * against the lounge server stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class LoungeSdkExample {
    @Test
    fun run() {
        val server = LoungeServer().start()
        server.boards.add(LoungeServer.Board(1, "자유 게시판", "커뮤니티"))
        server.addArticle(1, "안녕하세요", "첫 글입니다.")
        server.addArticle(1, "공략 모음", "보스 공략")

        val game: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The server's ids and address are passed to initSdk, so every SDK request goes to this
        // server.
        NNGLink.initSdk(game, server.loungeId, server.clientId, "client-secret", serverAddress = server.address)
        NNGLink.startFeed(game, 1)

        // Polls for up to 10 s, because the feed loads through background calls: the main looper
        // is idled repeatedly until the top screen is a FeedListFragment with both rows bound.
        val deadline = System.currentTimeMillis() + 10_000
        var feed: FeedListFragment? = null
        while (System.currentTimeMillis() < deadline && (feed?.recyclerView?.childCount ?: 0) < 2) {
            shadowOf(Looper.getMainLooper()).idle()
            // Read again on each pass, since the dialog and its top record only exist after the
            // looper has run.
            feed = ActivityState.dialog?.stack?.currentRecord()?.view as? FeedListFragment
            Thread.sleep(10)
        }
        println("Screen: ${feed?.titleView?.text}")
        for (index in 0 until (feed?.recyclerView?.childCount ?: 0)) {
            val row = feed!!.recyclerView.getChildAt(index)
            println("  - " + row.findViewById<TextView>(com.navercorp.nng.android.sdk.R.id.nng_title_text).text)
        }

        // finishSdk posts its work, so the looper is idled before checking that
        // ActivityState.dialog is cleared.
        NNGLink.finishSdk()
        shadowOf(Looper.getMainLooper()).idle()
        println("Screen closed: ${ActivityState.dialog == null}")
        server.stop()
    }
}
