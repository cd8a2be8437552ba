/*
 * Callbacks for a web view's page loads. Error and progress have empty defaults, so an implementer
 * only has to supply start and finish.
 */
package app.feed2

import android.webkit.WebView

/**
 * Hears how a page of the screen's web view loads.
 */
interface PageListener {
    fun onPageStarted(webView: WebView, url: String?)

    fun onPageFinished(webView: WebView, url: String?)

    fun onReceivedError(view: WebView, errorCode: Int, showUIToUser: Boolean) {
    }

    fun onProgressChanged(view: WebView, progress: Int, isLoading: Boolean) {
    }
}
