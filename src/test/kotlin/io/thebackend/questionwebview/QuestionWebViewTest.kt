/*
 * Exercises the question page that a game opens through the BackendQuestionWebView singleton.
 * setWebViewLayout is called first, then openWebView starts BackendQuestionWebViewActivity, which
 * loads a local asset page and exposes an AndroidBridge under the name WebView. Tests call the
 * bridge as the page script would, and drive its file input through the WebChromeClient into the
 * picker activity that asks for permission and opens the gallery. Each path must answer the page's
 * callback exactly once and clear the stored callback.
 */
package io.thebackend.questionwebview

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.view.ViewGroup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import support.idle

@RunWith(RobolectricTestRunner::class)
class QuestionWebViewTest {
    /**
     * Overrides nothing; only its identity matters, checked against the callback the singleton
     * keeps.
     */
    private val unity = object : BackendQuestionWebViewCallback {}

    /** Plays the Unity game: lays the page out and opens it, and returns the activity it started. */
    private fun open(): BackendQuestionWebViewActivity {
        val game = Robolectric.buildActivity(Activity::class.java).setup().get()
        BackendQuestionWebView.mainActivity = game
        // Only the first four values are checked, as the root view's left, top, right and bottom
        // margins.
        BackendQuestionWebView.getInstance().setWebViewLayout(5, 6, 7, 8, 1, 11)
        // The path picks the asset folder the page loads from, and the game id and gamer indate
        // are read back through the bridge.
        BackendQuestionWebView.getInstance().openWebView("/question/", "app-1", "2024-01-01 00:00", unity)
        return Robolectric.buildActivity(BackendQuestionWebViewActivity::class.java, shadowOf(game).nextStartedActivity).setup().get()
    }

    /**
     * The shadow keeps each JavaScript interface by the name it was added under, so the page
     * reaches this bridge as window.WebView.
     */
    private fun BackendQuestionWebViewActivity.bridge() =
        shadowOf(webView).getJavascriptInterface("WebView") as AndroidBridge

    @Test
    fun thePageOpensInsetAndItsBridgeAnswersSwitchesPagesAndCloses() {
        val question = open()
        // openWebView stores the callback on the singleton, and the activity loads the main page
        // from the app's assets.
        assertSame(unity, BackendQuestionWebView.getInstance().unityCallback)
        val page = shadowOf(question.webView)
        assertEquals("file:///android_asset/question/BackendQuestionMain.html", page.lastLoadedUrl)
        val margins = (question.findViewById<ViewGroup>(android.R.id.content).getChildAt(0).layoutParams as ViewGroup.MarginLayoutParams)
        assertEquals(listOf(5, 6, 7, 8), listOf(margins.leftMargin, margins.topMargin, margins.rightMargin, margins.bottomMargin))

        val bridge = question.bridge()
        assertEquals("app-1", bridge.GetGameId())
        assertEquals("2024-01-01 00:00", bridge.GetGamerIndate())
        // Bridge calls do not switch pages directly; the load goes through the main looper, so it
        // must run before the new URL shows.
        bridge.ChangeListScene()
        idle()
        assertEquals("file:///android_asset/question/BackendQuestionList.html", page.lastLoadedUrl)
        bridge.ChangeIndexScene()
        idle()
        assertEquals("file:///android_asset/question/BackendQuestionMain.html", page.lastLoadedUrl)
        // setMaxFile does not store its argument as is: 5 is held at 1, while 0 stays 0.
        bridge.setMaxFile(5)
        assertEquals(1, question.imageMaxCount)
        bridge.setMaxFile(0)
        assertEquals(0, question.imageMaxCount)

        // Closing also waits on the main looper before the activity finishes.
        bridge.ClosePanel()
        idle()
        assertTrue(question.isFinishing)
    }

    @Test
    fun aFileInputOpensTheGalleryWhosePickOrCancelAnswersThePage() {
        val question = open()
        // With the images permission already granted, the picker goes straight to the gallery
        // without asking.
        shadowOf(question.application).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val answers = ArrayList<List<Uri>?>()
        val image = Uri.parse("content://media/external/images/media/7")

        // Two rounds on one activity, a picked image and then a cancel with no data; each must
        // leave filePathCallbackLollipop null afterwards.
        for (pick in listOf(Intent().setData(image), null)) {
            // The lambda records what the page would get, turning the Uri array into a list, or
            // null when none is given.
            shadowOf(question.webView).webChromeClient.onShowFileChooser(question.webView, { answers.add(it?.toList()) }, null)
            // A file chooser starts the API 33 picker, built here from the intent the question
            // activity recorded.
            val picker = Robolectric.buildActivity(BackendQuestionFileLoadAPI33::class.java, shadowOf(question).nextStartedActivity).setup().get()
            // The picker's permission check and its gallery start run through the main looper.
            idle()
            val gallery = shadowOf(picker).nextStartedActivityForResult
            assertEquals(Intent.ACTION_GET_CONTENT, gallery.intent.action)
            assertEquals("image/*", gallery.intent.type)
            // A cancel comes back as RESULT_CANCELED with no intent and must reach the page as
            // null rather than an empty list.
            shadowOf(picker).receiveResult(gallery.intent, if (pick == null) Activity.RESULT_CANCELED else Activity.RESULT_OK, pick)
            assertTrue(picker.isFinishing)
            assertNull(question.filePathCallbackLollipop)
        }
        // One answer per round shows the callback is called once and not again when the picker
        // finishes.
        assertEquals(listOf(listOf(image), null), answers)
    }

    @Test
    fun aDeniedPermissionAnswersThePageWithNoFile() {
        val question = open()
        val answers = ArrayList<List<Uri>?>()
        // Without the grant the picker waits for the permission answer; a denial finishes it and
        // answers the page with null so the input is released.
        shadowOf(question.webView).webChromeClient.onShowFileChooser(question.webView, { answers.add(it?.toList()) }, null)
        val picker = Robolectric.buildActivity(BackendQuestionFileLoadAPI33::class.java, shadowOf(question).nextStartedActivity).setup().get()
        idle()
        picker.onRequestPermissionsResult(1, arrayOf(Manifest.permission.READ_MEDIA_IMAGES), intArrayOf(PackageManager.PERMISSION_DENIED))
        assertTrue(picker.isFinishing)
        assertEquals(listOf(null), answers)

        // The picker that older systems get.
        shadowOf(question.webView).webChromeClient.onShowFileChooser(question.webView, { answers.add(it?.toList()) }, null)
        // Built with no intent, this picker answers the callback left pending by the chooser above
        // once it gets the denial.
        val older = Robolectric.buildActivity(BackendQuestionFileLoad::class.java).setup().get()
        older.onRequestPermissionsResult(1, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), intArrayOf(PackageManager.PERMISSION_DENIED))
        assertTrue(older.isFinishing)
        // Two nulls, one from each denied picker.
        assertEquals(listOf(null, null), answers)
    }
}
