/*
 * Exposes two JavaScript-callable methods that act on the page's SwipeRefreshLayout.
 */
package app.feed

import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * The page's "NngSdk" bridge: lets the page turn pull-to-refresh on or off, and end a refresh.
 */
class SwipeRefreshJsBridge(private val swipeLayout: SwipeRefreshLayout) {
    /**
     * JavaScript interface methods run off the main thread, so every view change is posted to the
     * main looper and runs in call order.
     */
    private val handler = Handler(Looper.getMainLooper())

    @JavascriptInterface
    fun setRefreshEnabled(enabled: Boolean) {
        handler.post { swipeLayout.isEnabled = enabled }
    }

    @JavascriptInterface
    fun finishRefresh() {
        handler.post { swipeLayout.isRefreshing = false }
    }
}
