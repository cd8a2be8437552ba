/*
 * Runs the game-facing plug-ins in turn on one Robolectric Activity and prints what each reports
 * instead of asserting. Each plug-in is given the activity through its static mainActivity and
 * started with a callback. The activity it launches is then built from the captured intent, so its
 * page, JavaScript result or activity results can be fed by hand. The run ends by setting the
 * install source that StoreEnvironment reads.
 */
package example

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.webkit.WebView
import com.lanrania.sdk.base.StoreEnvironment
import io.thebackend.applelogin.AppleLoginWebView
import io.thebackend.applelogin.BackendAppleLoginActivity
import io.thebackend.applelogin.BackendAppleLoginCallback
import io.thebackend.googlelogin.BackendGoogleLoginProcessClass
import io.thebackend.googlelogin.BackendGoogleLoginResultClass
import io.thebackend.googlelogin.BackendOnUnityCallback
import io.thebackend.googlelogin.GoogleLogin
import io.thebackend.questionwebview.BackendQuestionWebView
import io.thebackend.questionwebview.BackendQuestionWebViewActivity
import io.thebackend.questionwebview.BackendQuestionWebViewCallback
import io.thebackend.questionwebview.AndroidBridge
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * Plays a Unity game calling the plug-ins: Apple login, Google login, the question page, and the
 * store check. The sign-in pages are Google's and Apple's, so this plays their answers too; the
 * question page's files are the game's assets in src/test/assets/question.
 */
@RunWith(RobolectricTestRunner::class)
class UnityPluginsExample {
    /**
     * The host activity; every intent a plug-in starts from it is read back through
     * shadowOf(game).nextStartedActivity.
     */
    private val game: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun run() {
        // mainActivity must be set before StartAppleLogin, which starts BackendAppleLoginActivity
        // from it.
        AppleLoginWebView.mainActivity = game
        AppleLoginWebView.getInstance().StartAppleLogin("com.game.signin", 0, 0, 0, 0, object : BackendAppleLoginCallback {
            override fun onGetAccessToken(token: String) = println("Apple token: $token")
            override fun onClickCloseButton() = println("Apple login closed")
        })
        val apple = Robolectric.buildActivity(BackendAppleLoginActivity::class.java, shadowOf(game).nextStartedActivity).setup().get()
        // Digs the WebView out of the content view: the root's second child holds it as its first
        // child, so this path depends on that layout.
        val page = (apple.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0) as android.view.ViewGroup)
            .let { (it.getChildAt(1) as android.view.ViewGroup).getChildAt(0) as WebView }
        println("Apple page: ${shadowOf(page).lastLoadedUrl}")
        // Finishing the redirect URL makes the activity evaluate JavaScript; the value is fed back
        // as a JSON-quoted string, the form in which WebView returns script results.
        shadowOf(page).webViewClient.onPageFinished(page, "https://redirect.login-service.example/")
        shadowOf(page).lastEvaluatedJavascriptCallback.onReceiveValue("\"apple-id-token\"")

        GoogleLogin.mainActivity = game
        val unity = object : BackendOnUnityCallback {
            override fun onGetAccessToken(isSuccess: Boolean, errorMessage: String, token: String) =
                println("Google sign-in: $isSuccess $errorMessage$token")
            override fun onGoogleSignOut(isSuccess: Boolean, message: String) = println("Google sign-out: $isSuccess $message")
        }
        // StartGoogleLogin starts the process activity, which starts the result activity for a
        // result, which in turn starts the sign-in page for a result; each hop is built from its
        // captured intent.
        GoogleLogin.getInstance().StartGoogleLogin("web-client-id", unity)
        val process = Robolectric.buildActivity(BackendGoogleLoginProcessClass::class.java, shadowOf(game).nextStartedActivity).setup().get()
        val toResult = shadowOf(process).nextStartedActivityForResult
        val result = Robolectric.buildActivity(BackendGoogleLoginResultClass::class.java, toResult.intent).setup().get()
        val signInPage = shadowOf(result).nextStartedActivityForResult
        // The sign-in answer goes to the result activity first, and its own result code and intent
        // are then passed back to the process activity, unwinding the chain.
        shadowOf(result).receiveResult(signInPage.intent, Activity.RESULT_OK, Intent().putExtra("idToken", "google-id-token"))
        shadowOf(process).receiveResult(toResult.intent, shadowOf(result).resultCode, shadowOf(result).resultIntent)
        // Sleeps and then idles, so work posted after the results has run before sign-out starts.
        Thread.sleep(200)
        idle()
        GoogleLogin.getInstance().GoogleSignOut(unity)

        BackendQuestionWebView.mainActivity = game
        BackendQuestionWebView.getInstance().openWebView("/question/", "app-1", "2024-01-01", object : BackendQuestionWebViewCallback {})
        val question = Robolectric.buildActivity(BackendQuestionWebViewActivity::class.java, shadowOf(game).nextStartedActivity).setup().get()
        val url = shadowOf(question.webView).lastLoadedUrl
        // The loaded URL's asset path is mapped onto src/test/assets to report whether that file
        // exists.
        println("Question page: $url (${File("src/test/assets" + url.removePrefix("file:///android_asset")).exists()})")
        // The page's bridge is registered under the JavaScript name WebView and is called here as
        // the page would call it.
        val bridge = shadowOf(question.webView).getJavascriptInterface("WebView") as AndroidBridge
        println("Page reads: ${bridge.GetGameId()} / ${bridge.GetGamerIndate()}")
        // ClosePanel is expected to finish the activity once the looper runs.
        bridge.ClosePanel()
        idle()
        println("Question page closed: ${question.isFinishing}")

        // Sets com.android.vending as the install source, so getStoreType sees the game as
        // installed from that store.
        shadowOf(game.packageManager).setInstallSourceInfo(game.packageName, "com.android.vending", "com.android.vending")
        println("Store type: ${StoreEnvironment.getStoreType(game)} (2 = VENDING)")
    }
}
