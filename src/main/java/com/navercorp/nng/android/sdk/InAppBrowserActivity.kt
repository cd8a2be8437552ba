/*
 * Hosts one WebView with JavaScript on. The plain WebViewClient keeps followed links inside it,
 * and without a URL extra the page stays blank.
 */
package com.navercorp.nng.android.sdk

import android.app.Activity
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * Shows the page of the "URL" extra in its own screen.
 */
class InAppBrowserActivity : Activity() {
    lateinit var webView: WebView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        webView = WebView(this)
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = WebViewClient()
        setContentView(webView)
        intent.getStringExtra("URL")?.let { webView.loadUrl(it) }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Back steps through page history first and closes the screen only at its start.
        if (webView.canGoBack()) webView.goBack() else super.onBackPressed()
    }
}
