package app.feed2

import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface
import com.navercorp.nng.android.sdk.ui.webkit.VideoEnabledWebView

// JavaScript bridge through which the page reports that a video has ended.
class VideoEndBridge(val webView: VideoEnabledWebView) {

    /**
     * Hides the web view's custom (fullscreen) view on the main thread.
     */
    @JavascriptInterface
    fun notifyVideoEnd() {
        // JavaScript interface calls arrive off the main thread, so the hide is posted to the main
        // looper where view work runs.
        Handler(Looper.getMainLooper()).post(ExternalSyntheticLambda0(webView, 0))
    }
}
