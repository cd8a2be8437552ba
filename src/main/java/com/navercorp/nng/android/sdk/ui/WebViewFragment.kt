/*
 * Hosts a WebView with swipe-to-refresh and serves as the plugin host and page listener for its
 * web client. createView inflates and configures the WebView, installs the clients, then calls
 * onReceiveData with firstLoadingUrl to start the first load. When a lounge board-detail URL
 * arrives, an auth URL is loaded instead and the detail URL is kept in oauthLandingUrl. The next
 * onPageStarted injects a JavaScript call carrying the login token and that URL. If the load fails
 * quietly with code -1, the URL moves to fallbackUrl, which is loaded on the next page start. Page
 * events are passed on to pageFinishedListener, and detaching pauses and destroys the WebView.
 */
package com.navercorp.nng.android.sdk.ui

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.core.content.res.ResourcesCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import api.ApiServiceFactory
import app.feed.SwipeRefreshJsBridge
import app.feed2.PageListener
import app.feed2.PluginWebViewClient
import app.feed2.WebChromeClientImpl
import app.logging.LoggerFactory
import app.ui2.BaseStackView
import app.webplugin.ChromeTabUrlPlugin
import app.webplugin.FileUploader
import app.webplugin.LogoutUrlPlugin
import app.webplugin.PluginHost
import com.navercorp.navergamesdk.nidadapter.NaverLoginAdapter
import com.navercorp.nng.android.sdk.ActivityState
import com.navercorp.nng.android.sdk.LoungeUtils
import com.navercorp.nng.android.sdk.PageParams
import com.navercorp.nng.android.sdk.R
import com.navercorp.nng.android.sdk.api.controller.ArticleServiceViewModel
import com.navercorp.nng.android.sdk.api.service.nng.NNGCommunityWebService
import com.navercorp.nng.android.sdk.ui.webkit.VideoEnabledWebView

class WebViewFragment : BaseStackView, PluginHost, PageListener {
    private val pageLogger = LoggerFactory.create("WegView")

    /**
     * These lateinit views and clients are set only in createView; touching them before that
     * throws UninitializedPropertyAccessException.
     */
    lateinit var webView: VideoEnabledWebView
    lateinit var swipeLayout: SwipeRefreshLayout
    lateinit var webChromeClient: WebChromeClientImpl
    lateinit var webViewClient: PluginWebViewClient

    /**
     * Read once in createView as the JavaScript name of the swipe bridge, so a change after that
     * has no effect.
     */
    var JAVASCRIPT_INTERFACE_ANDROID = "NngSdk"
    var useCookieManager = true
    var pageFinishedListener: PageListener? = null
    var apiServiceViewModel: ArticleServiceViewModel = ArticleServiceViewModel.getInstance()

    lateinit var root: View
    lateinit var webViewFileUploader: FileUploader
    var initialized = false
    /**
     * Set to epoch milliseconds in onPageFinished.
     */
    var loadingTime: Long = 0
    var firstLoadingUrl: String? = null
    /**
     * Holds the board-detail URL while the auth URL loads; it is consumed by the next
     * onPageStarted.
     */
    var oauthLandingUrl: String? = null
    /**
     * Filled from oauthLandingUrl by a quiet error; it is loaded once and then cleared.
     */
    var fallbackUrl: String? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * A String is taken as a URL. For example, ".../sdk_lounge/x/board/detail/1" contains both
     * markers, so it is kept in oauthLandingUrl and the service's auth URL is loaded instead. A
     * URL with only one marker loads unchanged. Null loads nothing.
     */
    override fun onReceiveData(data: Any?) {
        if (data is String) {
            firstLoadingUrl = data

            firstLoadingUrl?.let {
                if (it.contains("/sdk_lounge/") && it.contains("/board/detail/")) {
                    oauthLandingUrl = firstLoadingUrl

                    // The factory is initialized before createService is called.
                    ApiServiceFactory.initialize()
                    val api = (ApiServiceFactory.createService(NNGCommunityWebService) as NNGCommunityWebService.ApiService)
                    firstLoadingUrl = api.getRequestAuthUrl().getUrl()
                }
            }

            firstLoadingUrl?.let { webView.loadUrl(it) }
        }
        // For PageParams, only the callback runs; nothing is loaded.
        if (data is PageParams) {
            data.callback.invoke()
        }
    }

    override fun onPageStarted(webview: WebView, url: String?) {
        System.currentTimeMillis()

        // The injection runs only once per landing URL, because it clears oauthLandingUrl below.
        if (!oauthLandingUrl.isNullOrEmpty()) {
            var jsStr: String
            // Requires a current activity; the !! throws if there is none.
            if (NaverLoginAdapter.isLogin(LoungeUtils.getCurrentActivity()!!)) {
                // With token abc and landing URL u, this gives
                // javascript:window.nng.onLoadDetail("Bearer abc","u"). When logged out, the first
                // argument is the quoted text "null".
                jsStr = "javascript:window.nng.onLoadDetail(" +
                        "\"" + "Bearer " + NaverLoginAdapter.token(LoungeUtils.getCurrentActivity()!!) + "\"" + "," +
                        "\"" + oauthLandingUrl + "\"" + ");"
            } else {
                jsStr = "javascript:window.nng.onLoadDetail(" +
                        "\"" + "null" + "\"" + "," +
                        "\"" + oauthLandingUrl + "\"" + ");"
            }

            webview.loadUrl(jsStr)
            // The landing URL becomes firstLoadingUrl and the pending value is cleared, so later
            // page starts skip this branch.
            firstLoadingUrl = oauthLandingUrl
            oauthLandingUrl = null
        }else if(!fallbackUrl.isNullOrEmpty() && fallbackUrl!!.isNotEmpty()){
            webview.loadUrl(fallbackUrl!!)
            firstLoadingUrl = fallbackUrl
            fallbackUrl = null
        }
        pageFinishedListener?.onPageStarted(webview, url)

        // Writes cookies to persistent storage on every page start.
        if (useCookieManager) {
            CookieManager.getInstance().flush()
        }
    }

    override fun onRestoreState(state: Bundle?) {
        pageLogger.debug("onCreate")
    }

    /**
     * Only error code -1 with showUIToUser false moves a pending landing URL into fallbackUrl;
     * every error is still forwarded. The listener receives the webView field, not the view
     * argument.
     */
    override fun onReceivedError(view: WebView, errorCode: Int, showUIToUser: Boolean) {
        if (errorCode == -1 && !showUIToUser) {
            if (!oauthLandingUrl.isNullOrEmpty() && oauthLandingUrl!!.isNotEmpty()) {
                fallbackUrl = oauthLandingUrl
                oauthLandingUrl = null
            }
        }
        // invoke event listener.
        if (pageFinishedListener == null) return
        pageFinishedListener!!.onReceivedError(webView, errorCode, showUIToUser)
    }

    override fun onPageFinished(webview: WebView, url: String?) {
        loadingTime = System.currentTimeMillis()
        // The refresh spinner is stopped even when no listener is set.
        swipeLayout.isRefreshing = false
        pageFinishedListener ?: return
        pageFinishedListener!!.onPageFinished(webview, url)
    }

    override fun attachKeyboardListener(view: View?, savedInstanceState: Bundle?) {
        super.attachKeyboardListener(view, savedInstanceState)
    }

    override fun onDetachCleanup() {
        pageLogger.debug("onDestroy")
    }

    /**
     * Order matters: settings, bridge, cookies and clients must all be in place before the load at
     * the end.
     */
    override fun createView(inflater: LayoutInflater): View {
        root = inflater.inflate(R.layout.nng_frag_webview, this, true)
        swipeLayout = root!!.findViewById(R.id.nng_refresh_layout)
        webView = root!!.findViewById(R.id.nng_webview)

        // webview style.
        webView.settings.setRenderPriority(WebSettings.RenderPriority.HIGH)
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true

        // Every " wv" in the default agent string is replaced; if it is absent, the string stays
        // unchanged.
        webView.settings.setUserAgentString(
            webView.settings.getUserAgentString().replace(" wv", "wv nng-1.3.8")
        )

        webView.isVerticalScrollbarOverlay = true
        webView.isHorizontalScrollbarOverlay = true
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        webView.requestFocus()

        val swipeBridge = SwipeRefreshJsBridge(swipeLayout)
        // The interface name is taken from JAVASCRIPT_INTERFACE_ANDROID at this moment.
        webView.addJavascriptInterface(swipeBridge, JAVASCRIPT_INTERFACE_ANDROID)

        webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        // Cached resources are used even when expired, and the network only when nothing is
        // cached.
        webView.settings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
        webView.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
        webView.settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING
        webView.settings.useWideViewPort = true
        webView.settings.setEnableSmoothTransition(true)
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        webView.setBackgroundColor(ResourcesCompat.getColor(resources, R.color.NNG_g_d8, null))

        apiServiceViewModel = ArticleServiceViewModel.getInstance()


        if (useCookieManager) {
            // Any exception from cookie setup is swallowed, so the view is still built.
            try {
                val cookieManager = CookieManager.getInstance()
                cookieManager.setAcceptCookie(true)
                webView.settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW)
                cookieManager.setAcceptThirdPartyCookies(webView, true)
            } catch (ignored: Exception) {
            }
        }

        // webclient.
        webViewClient = PluginWebViewClient(this)
        // Plugins are registered in this order; how PluginWebViewClient consults them is decided
        // there.
        webViewClient.addPlugin(
            ChromeTabUrlPlugin(
                this,
                1
            )
        )
        webViewClient.addPlugin(
            ChromeTabUrlPlugin(
                this,
                4
            )
        )
        webViewClient.addPlugin(
            ChromeTabUrlPlugin(
                this,
                5
            )
        )
        webViewClient.addPlugin(LogoutUrlPlugin())
        webViewClient.addPlugin(
            ChromeTabUrlPlugin(
                this,
                2
            )
        )
        webViewClient.addPlugin(
            ChromeTabUrlPlugin(
                this,
                3
            )
        )

        // The uploader and the chrome client take ActivityState.activity as it is at this moment.
        webViewFileUploader = FileUploader(ActivityState.activity)
        webViewClient.fragment = this

        // webchrome.
        webChromeClient = WebChromeClientImpl()
        webChromeClient.fragment = this
        webChromeClient.activity = ActivityState.activity

        webView.setWebViewClient(webViewClient)
        webView.setWebChromeClient(webChromeClient)

        // event listener
        swipeLayout.setOnRefreshListener { webView.reload() }
        initialized = true

        // Loads firstLoadingUrl if it was set on the field beforehand; null loads nothing.
        onReceiveData(firstLoadingUrl)

        return root
    }

    override fun onShow() {
        pageLogger.debug("onPause")
    }

    override fun onHide() {
        pageLogger.debug("onResume")
    }

    override fun onViewReady() {
        pageLogger.debug("onResume")
    }

    override fun onViewDetach() {
        pageLogger.debug("onStop")
    }

    /**
     * The keyboard detector anchors to the swipe layout rather than the WebView.
     */
    override val anchorViewUsingByKeyboardDetector: View? get() {
        return swipeLayout
    }

    override fun getParentActivity(): Activity {
        // Throws if ActivityState.activity is null.
        return ActivityState.activity!!
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // resumeTimers and pauseTimers act on every WebView in the process, not just this one.
        webView.resumeTimers()
        webView.onResume()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The listener is cleared before the WebView is paused and destroyed, so it gets no events
        // during teardown.
        pageFinishedListener = null

        webView.onPause()
        webView.pauseTimers()
        webView.destroy()
    }

    /**
     * Replaces the activity the chrome client received in createView, so createView must run
     * first.
     */
    fun setParentActivityForFullscreen(activity: Activity) {
        webChromeClient.activity = activity
    }
}
