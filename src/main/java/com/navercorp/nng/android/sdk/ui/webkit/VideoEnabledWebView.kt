package com.navercorp.nng.android.sdk.ui.webkit

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.webkit.WebBackForwardList
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import app.feed2.PluginWebViewClient
import app.feed2.VideoEndBridge
import app.feed2.WebChromeClientImpl
import kotlin.math.min

class VideoEnabledWebView : WebView {
    private var headers: Map<String, String> = mapOf()
    /**
     * Set once the bridge is registered, so the load methods add it at most once per view.
     */
    private var jsInterfaceAdded: Boolean = false

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    companion object {
        // Name under which the video bridge is exposed to page scripts
        const val JAVASCRIPT_INTERFACE_NAME = "_VideoEnabledWebView"
    }

    @SuppressLint("JavascriptInterface", "SetJavaScriptEnabled", "AddJavascriptInterface")
    override fun loadUrl(url: String) {
        // Registered before loading, since an added interface only appears to page scripts after
        // the next page load.
        if (!jsInterfaceAdded) {
            addJavascriptInterface(VideoEndBridge(this), JAVASCRIPT_INTERFACE_NAME)
            jsInterfaceAdded = true
        }
        // Headers from setHeader apply only here; the two-argument loadUrl sends only the caller's
        // headers.
        if (headers.isNotEmpty()) {
            super.loadUrl(url, this.headers)
        } else {
            super.loadUrl(url)
        }
    }

    @SuppressLint("JavascriptInterface", "SetJavaScriptEnabled")
    override fun loadUrl(url: String, additionalHttpHeaders: MutableMap<String, String>) {
        if (!jsInterfaceAdded) {
            addJavascriptInterface(VideoEndBridge(this), JAVASCRIPT_INTERFACE_NAME)
            jsInterfaceAdded = true
        }
        super.loadUrl(url, additionalHttpHeaders)
    }


    /**
     * True when more than one history entry up to the current one has a URL not ending with "sdkDetail".
     */
    override fun canGoBack(): Boolean {
        val webBackForwardList: WebBackForwardList = copyBackForwardList()
        val urlList = mutableListOf<String>()
        // Only entries up to the current one count. Example: [a, x/sdkDetail, c] at index 2 gives
        // [a, c], so the result is true.
        for (i in 0 until min(webBackForwardList.currentIndex + 1, webBackForwardList.size)) {
            webBackForwardList.getItemAtIndex(i)?.let { item ->
                if (!item.url.endsWith("sdkDetail"))
                    urlList.add(item.url)
            }
        }
        return urlList.size > 1
    }

    /**
     * Goes back past the entries whose URL ends with "sdkDetail".
     */
    override fun goBack() {

        val webBackForwardList: WebBackForwardList = copyBackForwardList()
        // Starts at 1 for the current entry and grows by one for each "sdkDetail" entry skipped.
        // The scan starts at the entry before the current one. Example: [a, x/sdkDetail, c] at c
        // gives -2, landing on a.
        var position = 1
        for (i in ((webBackForwardList.currentIndex - 1).let { if (it > 0) it else 0 }) downTo 0) {
            val item = webBackForwardList.getItemAtIndex(i)
            if (item != null && !item.url.endsWith("sdkDetail"))
                break
            position += 1
        }
        val i = -position
        goBackOrForward(i)
    }

    @SuppressLint("JavascriptInterface", "SetJavaScriptEnabled")
    override fun loadData(data: String, mimeType: String?, encoding: String?) {
        if (!jsInterfaceAdded) {
            addJavascriptInterface(VideoEndBridge(this), JAVASCRIPT_INTERFACE_NAME)
            jsInterfaceAdded = true
        }
        super.loadData(data, mimeType, encoding)
    }

    @SuppressLint("JavascriptInterface", "SetJavaScriptEnabled")
    override fun loadDataWithBaseURL(
        baseUrl: String?,
        data: String,
        mimeType: String?,
        encoding: String?,
        historyUrl: String?
    ) {
        if (!jsInterfaceAdded) {
            addJavascriptInterface(VideoEndBridge(this), JAVASCRIPT_INTERFACE_NAME)
            jsInterfaceAdded = true
        }
        super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl)
    }

    /**
     * The chrome client, kept when it is a WebChromeClientImpl
     */
    var chromeClient: WebChromeClientImpl? = null
        private set
    /**
     * Replaces the stored headers; nothing is reloaded.
     */
    fun setHeader(additionalHeader: Map<String, String>) {
        headers = additionalHeader
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun setWebChromeClient(client: WebChromeClient?) {
        // JavaScript is enabled whenever a chrome client is set, null included.
        settings.javaScriptEnabled = true
        // Any other client type leaves the previously kept WebChromeClientImpl in place.
        if (client is WebChromeClientImpl) {
            chromeClient = client
        }
        super.setWebChromeClient(client)
    }


    override fun setWebViewClient(client: WebViewClient) {
        val isPluginClient = client is PluginWebViewClient
        super.setWebViewClient(client)
    }
}
