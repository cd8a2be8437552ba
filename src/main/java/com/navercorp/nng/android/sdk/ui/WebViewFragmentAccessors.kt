/*
 * Extension functions that give WebViewFragment's fields setter and getter forms, and Boolean
 * properties over WebView's deprecated scrollbar-overlay methods.
 */
package com.navercorp.nng.android.sdk.ui

import android.webkit.WebView
import app.feed2.PageListener

/**
 * The accessor forms under which the page actions and the screen dialog reach a web page.
 */
fun WebViewFragment.setPageFinishedListener(listener: PageListener?) {
    pageFinishedListener = listener
}

fun WebViewFragment.getWebView() = webView

/**
 * The Suppress annotation only silences the deprecation warning; the platform calls run as before.
 */
@Suppress("DEPRECATION")
var WebView.isVerticalScrollbarOverlay: Boolean
    get() = overlayVerticalScrollbar()
    set(value) = setVerticalScrollbarOverlay(value)

@Suppress("DEPRECATION")
var WebView.isHorizontalScrollbarOverlay: Boolean
    get() = overlayHorizontalScrollbar()
    set(value) = setHorizontalScrollbarOverlay(value)
