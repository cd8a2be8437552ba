/*
 * Forwards a WebView's page lifecycle and error callbacks to an optional page listener, and lets a
 * list of URL plugins intercept navigations. The fragment field is set from outside and receives
 * onPageStarted, onPageFinished and onReceivedError; all of these are skipped while it is null. On
 * each string-based URL override the plugins are checked in list order. addPlugin puts new plugins
 * ahead of the ChromeTabUrlPlugin added at construction.
 */
package app.feed2

import android.graphics.Bitmap
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import app.webplugin.ChromeTabUrlPlugin
import app.webplugin.UrlPlugin
import com.navercorp.nng.android.sdk.ui.WebViewFragment
import java.util.Vector

/**
 * WebViewClient that manages a chain of UrlPlugins.
 * Before loading a URL, it checks if any registered plugins want to handle it.
 */
class PluginWebViewClient(parent: WebViewFragment) : WebViewClient() {
    var fragment: WebViewFragment? = null
    /**
     * Kept newest-first: adding A and then B gives [B, A, ChromeTabUrlPlugin].
     */
    val plugins: Vector<UrlPlugin?> = Vector()

    init {
        plugins.add(ChromeTabUrlPlugin(parent, 0))
    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        return super.shouldOverrideUrlLoading(view, request)
    }

    /**
     * The listener hears onPageStarted here, before any plugin runs. Only plugins whose matchesUrl
     * accepts the URL are asked. The loop stops at the first one that returns true, while a
     * matching plugin that returns false lets later ones try. If no plugin returns true, the
     * result is false and the WebView loads the URL itself.
     */
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        val listener: PageListener? = this.fragment
        if (listener != null) {
            listener.onPageStarted(view, url)
        }
        
        val urlStr = StringBuffer(url).toString()
        var handled = false
        
        if (!plugins.isEmpty()) {
            for (entry in plugins) {
                val plugin = entry as UrlPlugin
                if (plugin.matchesUrl(urlStr)) {
                    handled = plugin.shouldOverrideUrl(view, urlStr)
                    if (handled) break
                }
            }
        }
        return handled
    }

    override fun doUpdateVisitedHistory(view: WebView, url: String, isReload: Boolean) {
        super.doUpdateVisitedHistory(view, url, isReload)
    }

    override fun onPageFinished(view: WebView, url: String) {
        val listener: PageListener? = this.fragment
        listener?.onPageFinished(view, url)
        super.onPageFinished(view, url)
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        val listener: PageListener? = this.fragment
        listener?.onPageStarted(view!!, url)
        super.onPageStarted(view, url, favicon)
    }

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        val listener: PageListener? = this.fragment
        if (listener != null) {
            // Reports -1 when no error object is given; the false flag marks this as a load
            // failure rather than an HTTP status.
            var errorCode = -1
            if (error != null) {
                errorCode = error.errorCode
            }
            listener.onReceivedError(view!!, errorCode, false)
        }
        super.onReceivedError(view, request, error)
    }

    override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
        val listener: PageListener? = this.fragment
        if (listener != null) {
            val statusCode = errorResponse?.statusCode
            // HTTP failures pass the status code with true, so a 404 reaches the listener as
            // (view, 404, true).
            listener.onReceivedError(view!!, statusCode!!, true)
        }
        super.onReceivedHttpError(view, request, errorResponse)
    }

    fun addPlugin(plugin: UrlPlugin?) {
        plugins.add(0, plugin)
    }
}
