/*
 * Sets up one test world for the lounge SDK: its own LoungeServer seeded with four boards, a plain
 * Activity, and NNGLink initialised against that server. login starts the login adapter, completes
 * it as a given user and waits until the SDK holds a user. close finishes the SDK, clears static
 * state the next test would otherwise see, and stops the server. The top-level idle and await pump
 * Robolectric's main looper, so work posted from other threads is handled before assertions.
 */
package support

import android.app.Activity
import android.os.Looper
import androidx.core.content.FileProvider
import app.mediation.adapter.ScreenshotDetector
import com.navercorp.nid.NaverIdLoginSDK
import com.navercorp.nng.android.sdk.ActivityState
import com.navercorp.nng.android.sdk.NNGLink
import loungeserver.LoungeServer
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * A game Activity with the SDK set up over it, talking to a fresh lounge server stand-in.
 */
class Lounge {
    /**
     * The boards cover what the write tests need: two plain community boards, one limited to
     * members for reading and writing, and one that cannot be written to.
     */
    val server = LoungeServer().start().apply {
        boards.add(LoungeServer.Board(1, "자유 게시판", "커뮤니티"))
        boards.add(LoungeServer.Board(2, "공략 게시판", "커뮤니티"))
        boards.add(LoungeServer.Board(3, "회원 게시판", "회원 전용", memberAccessBoard = true, memberWriteBoard = true))
        boards.add(LoungeServer.Board(4, "공지사항", "안내", writable = false))
    }
    val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    init {
        // FileProvider keeps each authority's roots for the process, but every test has its own files folder.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
        // initSdk points the SDK at this server's address and ids; the idle runs its posted
        // startup work before any test step.
        NNGLink.initSdk(activity, server.loungeId, server.clientId, "client-secret", "game-1", server.address)
        idle()
    }

    /** The page on top of the screen dialog's stack. */
    val screen get() = ActivityState.dialog?.stack?.currentRecord()?.view

    /** Logs in through the sign-in stand-in as [user], as the sign-in page would. */
    fun login(user: String) {
        // The adapter starts the login and finishLogin completes it as user; the SDK's user is set
        // asynchronously, hence the wait.
        com.navercorp.navergamesdk.nidadapter.NaverLoginAdapter.login(activity, null)
        NaverIdLoginSDK.finishLogin(user)
        await { ActivityState.user != null }
    }

    fun close() {
        // The SDK is finished with the looper drained first, then the static observer, login and
        // user are cleared because they outlive this instance, and the server stops last.
        NNGLink.finishSdk()
        idle()
        ScreenshotDetector.observer = null
        NaverIdLoginSDK.logout()
        ActivityState.user = null
        server.stop()
    }
}

/**
 * Runs the tasks due on Robolectric's main looper.
 */
fun idle() = shadowOf(Looper.getMainLooper()).idle()

/** Runs the main looper until [done] holds (calls answer on OkHttp's threads), or fails after 10 s. */
fun await(done: () -> Boolean) {
    // Polls every 10 ms: idle first so results posted back to the main thread are handled, then
    // the check, then the deadline, so a condition met at the last moment still passes.
    val end = System.currentTimeMillis() + 10_000
    while (true) {
        idle()
        if (done()) return
        if (System.currentTimeMillis() > end) throw AssertionError("timed out")
        Thread.sleep(10)
    }
}
