/*
 * Drives the Apple sign-in screen under Robolectric without a real launch. A plain Activity calls
 * StartAppleLogin on AppleLoginWebView's singleton, and the intent it records is replayed to build
 * BackendAppleLoginActivity. Each test then finds the WebView and close button by their fixed
 * child positions and feeds the WebView's client page-finished events by hand. The callback passed
 * to StartAppleLogin records every outcome in calls, so each test checks what reached the game and
 * that the activity finishes.
 */
package io.thebackend.applelogin

import android.app.Activity
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Button
import android.widget.LinearLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppleLoginTest {
    /**
     * Holds, in order, each token or the word closed from the callback; JUnit builds a new test
     * instance per test, so the list starts empty every time.
     */
    private val calls = ArrayList<String>()

    /** Plays the Unity game: starts the login with margins and returns the login activity it opened. */
    private fun start(): BackendAppleLoginActivity {
        // mainActivity must be set before StartAppleLogin, because the login screen is started
        // from it and the intent is read back from its shadow.
        val game = Robolectric.buildActivity(Activity::class.java).setup().get()
        AppleLoginWebView.mainActivity = game
        AppleLoginWebView.getInstance().StartAppleLogin("com.game.signin", 10, 20, 30, 40, object : BackendAppleLoginCallback {
            override fun onGetAccessToken(token: String) { calls.add(token) }
            override fun onClickCloseButton() { calls.add("closed") }
        })
        // Robolectric only records the start, so the activity is built here from that intent to
        // receive the client id and the four insets.
        val intent = shadowOf(game).nextStartedActivity
        return Robolectric.buildActivity(BackendAppleLoginActivity::class.java, intent).setup().get()
    }

    /**
     * The root of the login layout is content's first child, a LinearLayout whose margins carry
     * the insets.
     */
    private fun BackendAppleLoginActivity.main() = findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as LinearLayout

    /**
     * The WebView is the first child of the root's second child, so reordering the layout breaks
     * this lookup.
     */
    private fun BackendAppleLoginActivity.webView() = (main().getChildAt(1) as ViewGroup).getChildAt(0) as WebView

    @Test
    fun theSignInPageOpensInsetAndItsRedirectHandsTheBodyTokenToTheGame() {
        val login = start()
        val webView = login.webView()
        // The client id goes into the authorize URL, which asks for code and id_token posted back
        // to the fixed redirect host.
        assertEquals(
            "https://appleid.apple.com/auth/authorize?response_type=code%20id_token&client_id=com.game.signin" +
                "&redirect_uri=https://redirect.login-service.example&scope=name%20email&response_mode=form_post",
            shadowOf(webView).lastLoadedUrl
        )
        // Insets map in argument order: 10, 20, 30, 40 become left, top, right and bottom.
        val margins = login.main().layoutParams as ViewGroup.MarginLayoutParams
        assertEquals(listOf(10, 20, 30, 40), listOf(margins.leftMargin, margins.topMargin, margins.rightMargin, margins.bottomMargin))

        val client = shadowOf(webView).webViewClient
        // A further page on the authorize host is let through without finishing, as another
        // sign-in step.
        client.onPageFinished(webView, "https://appleid.apple.com/auth/authorize?step=2")
        assertEquals(false, login.isFinishing)
        client.onPageFinished(webView, "https://redirect.login-service.example/")
        // On the redirect host the client reads the posted page body with this script instead of
        // parsing the URL.
        assertEquals("(function() { return document.body.textContent; })();", shadowOf(webView).lastEvaluatedJavascript)
        // The script's value is passed on as received, JSON quotes included, so the game gets the
        // token still wrapped in quotes.
        shadowOf(webView).lastEvaluatedJavascriptCallback.onReceiveValue("\"id-token\"")
        assertEquals(listOf("\"id-token\""), calls)
        assertTrue(login.isFinishing)
    }

    @Test
    fun anyOtherPageIsReportedAsAnInvalidUrlAndCloses() {
        val login = start()
        val webView = login.webView()
        // A host that is neither the authorize page nor the redirect is reported as invalid_url_
        // followed by the full URL, and the activity closes.
        shadowOf(webView).webViewClient.onPageFinished(webView, "https://phishing.example/login")
        assertEquals(listOf("invalid_url_https://phishing.example/login"), calls)
        assertTrue(login.isFinishing)
    }

    @Test
    fun theCloseButtonTellsTheGameAndCloses() {
        // The close button sits three levels into the root's first child; clicking it should send
        // only closed and finish the activity.
        val login = start()
        (((login.main().getChildAt(0) as ViewGroup).getChildAt(0) as ViewGroup).getChildAt(0) as Button).performClick()
        assertEquals(listOf("closed"), calls)
        assertTrue(login.isFinishing)
    }
}
