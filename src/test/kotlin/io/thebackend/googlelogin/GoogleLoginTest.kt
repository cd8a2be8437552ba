/*
 * Runs Google sign-in across the three activities it passes through: the game starts
 * BackendGoogleLoginProcessClass, which starts BackendGoogleLoginResultClass for a result, which
 * starts the sign-in page for a result. Each activity is built from the intent the one before
 * recorded, and results are handed back by hand, innermost first. Every BackendOnUnityCallback
 * call becomes one formatted line in calls, so the tests compare whole strings.
 */
package io.thebackend.googlelogin

import android.app.Activity
import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import support.await

@RunWith(RobolectricTestRunner::class)
class GoogleLoginTest {
    private val calls = ArrayList<String>()
    /**
     * Message and token are bracketed so an empty string shows as [] and stays visible in the
     * comparison.
     */
    private val unity = object : BackendOnUnityCallback {
        override fun onGetAccessToken(isSuccess: Boolean, errorMessage: String, token: String) {
            calls.add("token $isSuccess [$errorMessage] [$token]")
        }

        override fun onGoogleSignOut(isSuccess: Boolean, errorMessage: String) {
            calls.add("signOut $isSuccess [$errorMessage]")
        }
    }

    @Before
    fun setUp() {
        // The singleton outlives each test, so its client is cleared; with no client, sign-out
        // reports that a sign-in is needed first.
        GoogleLogin.getInstance().mGoogleSignInClient = null
        GoogleLogin.mainActivity = Robolectric.buildActivity(Activity::class.java).setup().get()
    }

    /** Plays the game and then Google's sign-in page, which answers [answer]; waits for Unity's callback. */
    private fun signIn(answer: Intent) {
        GoogleLogin.getInstance().StartGoogleLogin("web-client-id", unity)
        val process = Robolectric.buildActivity(BackendGoogleLoginProcessClass::class.java, shadowOf(GoogleLogin.mainActivity).nextStartedActivity).setup().get()
        val toResult = shadowOf(process).nextStartedActivityForResult
        val result = Robolectric.buildActivity(BackendGoogleLoginResultClass::class.java, toResult.intent).setup().get()
        // The innermost start stands for Google's page; instead of running it, the test supplies
        // its answer below.
        val page = shadowOf(result).nextStartedActivityForResult

        // The result activity finishes as soon as the page answers; its own result code and intent
        // are then relayed to the process activity.
        shadowOf(result).receiveResult(page.intent, Activity.RESULT_OK, answer)
        assertTrue(result.isFinishing)
        shadowOf(process).receiveResult(toResult.intent, shadowOf(result).resultCode, shadowOf(result).resultIntent)
        // Unity's callback may come only after further main-looper work, so the looper is run
        // until a call is recorded.
        await { calls.isNotEmpty() }
        assertTrue(process.isFinishing)
    }

    @Test
    fun aSignInHandsTheIdTokenToUnityAndThenSignOutSucceeds() {
        // An answer carrying idToken gives success with an empty message and that token.
        signIn(Intent().putExtra("idToken", "google-id-token"))
        assertEquals(listOf("token true [] [google-id-token]"), calls)

        // After a successful sign-in, sign-out reports success with an empty message.
        GoogleLogin.getInstance().GoogleSignOut(unity)
        assertEquals("signOut true []", calls.last())
    }

    @Test
    fun aFailedSignInHandsItsReasonToUnity() {
        // A status code and message give a failure whose text ends in 12501: cancelled, with an
        // empty token.
        signIn(Intent().putExtra("statusCode", 12501).putExtra("statusMessage", "cancelled"))
        assertEquals(listOf("token false [Google Login Failed. Result onComplete ApiException : 12501: cancelled] []"), calls)
    }

    @Test
    fun signOutBeforeAnySignInAsksForASignInFirst() {
        GoogleLogin.getInstance().GoogleSignOut(unity)
        assertEquals(listOf("signOut false [GoogleSignOut Failed. Please GoogleSignIn first]"), calls)
    }
}
