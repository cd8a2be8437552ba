/*
 * Robolectric tests of the analytics events the SDK posts to the fake server, which records each
 * delivered event as a map in events. The first test checks a scene event's common parameters and
 * a write-button click. The second checks that a stored user key is sent, and that events which
 * failed are resent once the server recovers, each exactly once. A fixed ANDROID_ID is set first,
 * so the device id is derived from a known value.
 */
package com.navercorp.nng.android.core.jackpot

import android.content.Context
import android.provider.Settings
import android.view.View
import app.feed.BannerFragment
import android.util.Pair
import app.analytics.CommunityEvents
import app.feed.FeedListFragment
import event.SceneEvent
import com.navercorp.nng.android.sdk.NNGLink
import com.navercorp.nng.android.sdk.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import loungeserver.LoungeServer
import support.Lounge
import support.await
import support.idle

@RunWith(RobolectricTestRunner::class)
class AnalyticsTest {
    private val lounge = Lounge()
    private val events = lounge.server.events

    init {
        Settings.Secure.putString(lounge.activity.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
    }

    @After
    fun tearDown() = lounge.close()

    @Test
    fun theHomeSendsItsSceneAndTheWriteButtonItsClickWithTheCommonParams() {
        val image = mapOf("title" to "배너", "imageUrl" to "${lounge.server.baseUrl}/none.png", "imageWidth" to 4, "imageHeight" to 2, "landingType" to "SCHEME")
        lounge.server.banners.add(LoungeServer.Banner("IMAGE_SINGLE", listOf(image)))
        NNGLink.startHome(lounge.activity)
        // The home's scene event is sent once its banner response has arrived.
        await { (lounge.screen as? BannerFragment)?.recentBannerResponse != null && events.size == 1 }
        val scene = events[0]
        // Numbers come back from the recorded events as doubles, so scene_id 2 reads as 2.0.
        assertEquals(listOf("scene_enter", 2.0, "sdk_home_banner"), listOf(scene["action_id"], scene["scene_id"], scene["classifier"]))
        assertEquals(lounge.server.loungeId, scene["lounge_id"])
        assertEquals("nng", scene["service_id"])
        // No user key is stored yet, so the unknown marker is sent.
        assertEquals("__UNKNOWN__", scene["user_key"])
        assertEquals("android", scene["os_name"])
        assertEquals("1.3.8", scene["app_ver"])
        assertEquals("en", scene["language"])
        assertTrue(scene["country"].toString().isNotEmpty())
        // The device id is M_ followed by 32 uppercase hex digits, and later events carry the same
        // value.
        assertTrue(scene["device_id"].toString().matches(Regex("M_[0-9A-F]{32}")))

        NNGLink.startFeed(lounge.activity, 2)
        idle()
        val feed = lounge.screen as FeedListFragment
        await { feed.boardId == 2 && feed.titleView.text == "공략 게시판" }
        feed.root.findViewById<View>(R.id.write_btn).performClick()
        await { events.any { it["classifier"] == "sdk_article_list_write" } }
        val click = events.first { it["classifier"] == "sdk_article_list_write" }
        assertEquals(listOf("click", "sdk_article_list_write", 2.0), listOf(click["action_id"], click["classifier"], click["board_id"]))
        assertEquals(scene["device_id"], click["device_id"])
    }

    @Test
    fun aStoredUserKeyIsSentAndEventsThatFailedAreKeptAndDeliveredOnceAfterTheNextOnesGoThrough() {
        // A user key saved as a long is sent as the string 42 with every event.
        lounge.activity.getSharedPreferences("PREF_NAME_DEVICE", Context.MODE_PRIVATE).edit().putLong("USER_KEY", 42).commit()
        lounge.server.failWith = 503
        CommunityEvents.send_scene_enter(SceneEvent.WRITE, Pair("board_id", 2))
        CommunityEvents.send_scene_enter(SceneEvent.BOARD_LIST)
        // Both sends reach the server and fail; the sleep confirms that no event was recorded.
        await { lounge.server.requests.count { it.startsWith("POST /jackpot") } == 2 }
        Thread.sleep(200)
        assertEquals(0, events.size)

        lounge.server.failWith = null
        CommunityEvents.send_scene_enter(SceneEvent.SCREENSHOT)
        CommunityEvents.send_scene_enter(SceneEvent.SCREENSHOT)
        await { events.size >= 4 }
        Thread.sleep(200)
        idle()
        // After recovery, the two new screenshot events and the two kept failures arrive, four in
        // all, with no failure delivered twice.
        val kept = mapOf("sdk_screenshot" to 2, "sdk_write" to 1, SceneEvent.BOARD_LIST.classifier to 1)
        assertEquals(kept, events.groupingBy { it["classifier"] }.eachCount())
        assertEquals(2.0, events.first { it["classifier"] == "sdk_write" }["board_id"])
        assertEquals(List(4) { "42" }, events.map { it["user_key"] })
    }
}
