/*
 * Tests the lounge WebView page through its own clients, with no real loading. openPage stacks a
 * WebViewFragment in the lifecycle dialog. route calls shouldOverrideUrlLoading and nextStarted
 * reads the intents it fires, covering outside apps, the in-app browser, login, logout and close
 * links. The WebChromeClient tests settle JavaScript alert, confirm, beforeunload and prompt
 * dialogs through a recorded JsPromptResult, deliver a picked file through the chooser fragment,
 * and check that back skips sdkDetail history entries.
 */
package com.navercorp.nng.android.sdk.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.webkit.JsPromptResult
import android.webkit.ValueCallback
import android.webkit.WebSettings
import android.webkit.WebChromeClient
import android.widget.EditText
import app.dialog.CommonDialog
import app.ui2.FileChooserFragment
import com.navercorp.nid.NaverIdLoginSDK
import com.navercorp.nng.android.sdk.ActivityState
import com.navercorp.nng.android.sdk.InAppBrowserActivity
import com.navercorp.nng.android.sdk.LifecycleFragmentHelper
import com.navercorp.nng.android.sdk.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowJsResult
import org.robolectric.shadow.api.Shadow
import support.Lounge
import support.idle

@RunWith(RobolectricTestRunner::class)
class WebPageTest {
    private val lounge = Lounge()

    @After
    fun tearDown() = lounge.close()

    private fun openPage(url: String): WebViewFragment {
        // Shows a new WebViewFragment for url in the lifecycle dialog, idles so it is on screen,
        // and returns the top screen; calling it again stacks another page, which
        // closeLinksCloseThePageOrTheSdk relies on.
        LifecycleFragmentHelper.showLifecycleDialog(lounge.activity, url) { WebViewFragment(lounge.activity) }
        idle()
        return lounge.screen as WebViewFragment
    }

    /**
     * Calls the page's WebViewClient directly; true means the page handled the URL itself instead
     * of loading it.
     */
    private fun route(page: WebViewFragment, url: String) = page.webViewClient.shouldOverrideUrlLoading(page.webView, url)

    /**
     * Each call takes the next started intent off the shadow's queue, so every route is checked
     * right after it fires.
     */
    private fun nextStarted(): Intent? = shadowOf(lounge.activity).nextStartedActivity

    @Test
    fun urlPluginsRouteTheirUrls() {
        val page = openPage("${lounge.server.baseUrl}/sdk_lounge/lounge/board/detail/1")
        // The requested URL is kept as oauthLandingUrl, while firstLoadingUrl is the auth path on
        // the same server.
        assertEquals("${lounge.server.baseUrl}/sdk_lounge/lounge/board/detail/1", page.oauthLandingUrl)
        assertEquals("${lounge.server.baseUrl}/sdk_lounge/auth", page.firstLoadingUrl)
        // Mixed content is expected to be refused on the page's WebView.
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, page.webView.settings.mixedContentMode)

        // tel, sms and outside https links are handed to another app, while a link on the lounge's
        // own host returns false and stays in the WebView.
        assertTrue(route(page, "tel:0101234"))
        assertEquals(Uri.parse("tel:0101234"), nextStarted()!!.data)
        assertTrue(route(page, "sms:0101234"))
        assertEquals(Intent.ACTION_SENDTO, nextStarted()!!.action)
        assertTrue(route(page, "https://example.com/event"))
        assertEquals(Uri.parse("https://example.com/event"), nextStarted()!!.data)
        assertFalse(route(page, "https://game.naver.com/lounge/page"))

        // This host is opened in InAppBrowserActivity, with the target wrapped into a login URL
        // whose url parameter is percent-encoded, hence %3A%2F%2F.
        assertTrue(route(page, "https://srp2.naver.com/report?id=1"))
        val browser = nextStarted()!!
        assertEquals(InAppBrowserActivity::class.java.name, browser.component!!.className)
        assertTrue(browser.getStringExtra("URL")!!.startsWith("https://nid.naver.com/nidlogin.login?url=https%3A%2F%2Fsrp2.naver.com"))
        // Starting the activity from the captured intent checks that it loads exactly the URL
        // extra.
        val shown = org.robolectric.Robolectric.buildActivity(InAppBrowserActivity::class.java, browser).setup().get()
        assertEquals(browser.getStringExtra("URL"), shown.webView.url)

        // The login scheme shows the login dialog; confirming it and finishing the sign-in sets
        // ActivityState.user, which the logout route below then clears.
        assertTrue(route(page, "navergamesdk://login"))
        idle()
        (ShadowDialog.getLatestDialog() as CommonDialog).positiveButton.performClick()
        NaverIdLoginSDK.finishLogin("user-1")
        support.await { ActivityState.user != null }

        // The logout route shows a toast, clears the user and also closes the SDK screen, so
        // ActivityState.dialog becomes null.
        assertTrue(route(page, "https://nid.naver.com/nidlogin.logout"))
        idle()
        assertEquals("로그아웃 되었습니다.", ShadowToast.getTextOfLatestToast())
        assertNull(ActivityState.user)
        assertNull(ActivityState.dialog)
    }

    @Test
    fun closeLinksCloseThePageOrTheSdk() {
        openPage("https://game.naver.com/lounge/a")
        val second = openPage("https://game.naver.com/lounge/b")
        // closePage on the second page pops only that page and leaves one record.
        assertTrue(route(second, "navergamesdk://closePage"))
        idle()
        assertEquals(1, ActivityState.dialog!!.stack.backStack.size)

        val first = lounge.screen as WebViewFragment
        // A #logout fragment on a lounge URL closes the whole SDK, not just one page.
        assertTrue(route(first, "https://game.naver.com/lounge/a#logout"))
        idle()
        assertNull(ActivityState.dialog)

        assertTrue(route(openPage("https://game.naver.com/lounge/c"), "glink://close"))
        idle()
        assertNull(ActivityState.dialog)
    }

    /** A page dialog's result; [answer] is what the page got: "cancel", "confirm" or the prompt's text. */
    private class Result {
        /**
         * Stays null until the result's listener runs on a confirm.
         */
        private var confirmed: String? = null
        /**
         * The listener runs on confirm; alerts and confirms leave stringResult null, which is read
         * as "confirm", while a prompt supplies its text.
         */
        val js = JsPromptResult { result -> confirmed = (result as JsPromptResult).stringResult ?: "confirm" }
        val answer: String?
            get() = confirmed ?: if (Shadow.extract<ShadowJsResult>(js).wasCancelled()) "cancel" else null
    }

    /**
     * A fixed file chooser request: open mode, images only, no capture, and a plain GET_CONTENT
     * intent.
     */
    private class Params : WebChromeClient.FileChooserParams() {
        override fun getMode() = MODE_OPEN
        override fun getAcceptTypes() = arrayOf("image/*")
        override fun isCaptureEnabled() = false
        override fun getTitle(): CharSequence? = null
        override fun getFilenameHint(): String? = null
        override fun createIntent() = Intent(Intent.ACTION_GET_CONTENT)
    }

    @Test
    fun pageDialogsSettleTheirResult() {
        val page = openPage("https://game.naver.com/lounge/a")
        val client = page.webChromeClient
        fun dialog() = ShadowDialog.getLatestDialog() as CommonDialog

        val alert = Result()
        client.onJsAlert(page.webView, "https://game.naver.com", "알림", alert.js)
        idle()
        dialog().positiveButton.performClick()
        assertEquals("confirm", alert.answer)

        val confirm = Result()
        client.onJsConfirm(page.webView, "https://game.naver.com", "확인할까요?", confirm.js)
        idle()
        dialog().negativeButton.performClick()
        assertEquals("cancel", confirm.answer)

        val leave = Result()
        // The empty message is expected to be replaced by the default leave-page question checked
        // below.
        client.onJsBeforeUnload(page.webView, "https://game.naver.com", "", leave.js)
        idle()
        assertEquals("이 페이지에서 나가시겠습니까?", dialog().messageView.text)
        dialog().positiveButton.performClick()
        assertEquals("confirm", leave.answer)

        page.webView.settings.userAgentString = "Mozilla/5.0 Chrome/120.0.6099.43 Mobile"
        val prompt = Result()
        client.onJsPrompt(page.webView, "https://game.naver.com/x", "이름?", "기본", prompt.js)
        idle()
        // The prompt uses a platform AlertDialog with an EditText under R.id.value, not a
        // CommonDialog, so it is read and clicked differently.
        val alertDialog = ShadowDialog.getLatestDialog() as android.app.AlertDialog
        alertDialog.findViewById<EditText>(R.id.value).setText("입력")
        alertDialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        // Idles so the prompt's answer, posted after the click, is delivered before it is read.
        idle()
        assertEquals("입력", prompt.answer)
    }

    @Test
    fun aFileInputGetsThePickedFile() {
        val page = openPage("https://game.naver.com/lounge/a")
        var picked: Array<Uri>? = null
        page.webChromeClient.onShowFileChooser(page.webView, ValueCallback { picked = it }, Params())
        // The chooser is a fragment under the same lifecycle tag, and its result is delivered
        // straight to it with no picker started.
        val chooser = lounge.activity.fragmentManager.findFragmentByTag("LIFECYCLE_FRAGMENT_TAG") as FileChooserFragment
        val uri = Uri.parse("content://media/external/images/media/7")
        // A RESULT_OK carrying one Uri is expected to reach the page's ValueCallback as a one-item
        // array.
        chooser.onActivityResult(128, Activity.RESULT_OK, Intent().setData(uri))
        assertEquals(listOf(uri), picked!!.toList())
    }

    @Test
    fun backSkipsSdkDetailPages() {
        val page = openPage("https://game.naver.com/lounge/list")
        val history = shadowOf(page.webView)
        // The history becomes list, sdkDetail, comments, likes, with likes current.
        history.pushEntryToHistory("https://game.naver.com/lounge/list")
        history.pushEntryToHistory("https://game.naver.com/lounge/article/sdkDetail")
        history.pushEntryToHistory("https://game.naver.com/lounge/article/comments")
        history.pushEntryToHistory("https://game.naver.com/lounge/article/likes")
        // The first back is a normal single step, from likes to comments.
        ActivityState.dialog!!.onBackPressed()
        assertEquals("https://game.naver.com/lounge/article/comments", page.webView.url)
        // Back again, with a page ahead in the history: still past the detail page.
        assertTrue(page.webView.canGoBack())
        // From comments the previous entry is sdkDetail, which is skipped, so back lands on list.
        ActivityState.dialog!!.onBackPressed()
        assertEquals("https://game.naver.com/lounge/list", page.webView.url)
    }
}
