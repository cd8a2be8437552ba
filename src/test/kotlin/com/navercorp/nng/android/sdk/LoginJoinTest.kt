/*
 * Drives the sign-in and join flows through Robolectric. Each test builds a Lounge, answers the
 * latest CommonDialog through its buttons, and ends the sign-in with NaverIdLoginSDK.finishLogin
 * or cancelLogin. It then uses await for the server calls that finish later. The assertions fix
 * the contract: requireLogin reports one Boolean per call, and a finished sign-in loads
 * ActivityState.user, posts the game id once and sets the Authorization header. Logout clears both
 * the user and the header.
 */
package com.navercorp.nng.android.sdk

import app.dialog.CommonDialog
import com.navercorp.navergamesdk.nidadapter.NaverLoginAdapter
import com.navercorp.nid.NaverIdLoginSDK
import com.navercorp.nng.android.sdk.api.entity.community.SimpleLounge
import com.navercorp.nng.android.sdk.api.util.nng.NNGApiRequestHeaderUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import support.Lounge
import support.await
import support.idle

@RunWith(RobolectricTestRunner::class)
class LoginJoinTest {
    /**
     * JUnit builds a new instance for every test, so each test gets its own Lounge, and tearDown
     * closes it afterwards.
     */
    private val lounge = Lounge()

    @After
    fun tearDown() = lounge.close()

    /**
     * Reads the most recently shown dialog, so it is only meaningful after idle() has let the
     * dialog appear; the cast fails if no dialog was shown.
     */
    private fun dialog() = ShadowDialog.getLatestDialog() as CommonDialog

    @Test
    fun confirmingTheLoginDialogLogsInLoadsTheUserAndPostsTheGameIdOnce() {
        val results = ArrayList<Boolean>()
        LoungeUtils.requireLogin(lounge.activity) { results.add(it) }
        // Runs the main looper so the posted login dialog is actually showing before its message
        // is read.
        idle()
        assertEquals("로그인 후 이용할 수 있습니다.", dialog().messageView.text)
        dialog().positiveButton.performClick()
        // The sign-in result arrives apart from the click, and the callback fires only after the
        // user load that follows, hence the await below.
        NaverIdLoginSDK.finishLogin("user-1")
        await { results.isNotEmpty() }
        assertEquals(listOf(true), results)
        assertEquals("NONE", ActivityState.user!!.joinStatus)
        // The game id post can finish after the callback, so it is awaited on its own; the count
        // then requires exactly one such request.
        await { lounge.server.gameIds["user-1"] == "game-1" }
        assertEquals(1, lounge.server.requests.count { it.endsWith("/members/me/game-id") })
        assertEquals("Bearer user-1", NNGApiRequestHeaderUtils.getHeaderMap()["Authorization"])

        // Already logged in: no dialog, straight on.
        LoungeUtils.requireLogin(lounge.activity) { results.add(it) }
        // There is no idle or await here: when already signed in, the callback is expected to run
        // synchronously with true.
        assertEquals(listOf(true, true), results)

        // Logging out must clear both the cached user and the Authorization header set at sign-in.
        NaverLoginAdapter.logout(lounge.activity)
        assertNull(ActivityState.user)
        assertNull(NNGApiRequestHeaderUtils.getHeaderMap()["Authorization"])
    }

    @Test
    fun cancellingTheLoginDialogReportsFalse() {
        val results = ArrayList<Boolean>()
        LoungeUtils.requireLogin(lounge.activity) { results.add(it) }
        idle()
        // Cancelling must report false at once, and no sign-in may have started.
        dialog().negativeButton.performClick()
        assertEquals(listOf(false), results)
        assertEquals(false, NaverLoginAdapter.isLogin(lounge.activity))
    }

    @Test
    fun aFailedRefreshLoginOrUserLoadReportsFalseOnce() {
        val results = ArrayList<Boolean>()
        // With no earlier sign-in, the refresh path fails and reports false once the looper has
        // run.
        NaverLoginAdapter.runWithRefreshLogin(lounge.activity) { results.add(it) }
        idle()
        assertEquals(listOf(false), results)

        NaverLoginAdapter.login(lounge.activity) { results.add(it) }
        // A cancelled sign-in reports false synchronously, without idling.
        NaverIdLoginSDK.cancelLogin()
        assertEquals(listOf(false, false), results)

        // The lounge user can't be loaded: the sign-in still ends, heard once, and the cancelled listener stays quiet.
        lounge.server.failWith = 500
        NaverLoginAdapter.login(lounge.activity) { results.add(it) }
        NaverIdLoginSDK.finishLogin("user-3")
        await { results.size > 2 }
        // The third value is true although ActivityState.user stays null: the listener hears that
        // the sign-in ended, and the failed user load adds no second value.
        assertEquals(listOf(false, false, true), results)
        assertNull(ActivityState.user)
    }

    @Test
    fun joiningPostsToTheLoungeAndGoesOn() {
        // Signs user-2 in directly, so this test starts past the login dialog.
        lounge.login("user-2")
        val joined = ArrayList<SimpleLounge>()
        // The empty lambda is the second callback and is left inert; only the joined-lounge
        // callback is checked.
        LoungeUtils.showJoinDialog("가입하시겠습니까?", { joined.add(it) }, {})
        idle()
        dialog().positiveButton.performClick()
        await { joined.isNotEmpty() }
        assertEquals("Lounge", joined[0].loungeName)
        assertEquals(true, "user-2" in lounge.server.members)
        // The user's joinStatus is expected to move from NONE, as seen after sign-in, to JOIN.
        assertEquals("JOIN", ActivityState.user!!.joinStatus)
    }
}
