/*
 * Subclasses pair a URL test with a handler. Both accept a null URL, so each subclass must decide
 * what null means.
 */
package app.webplugin

import android.webkit.WebView

/**
 * Takes over the loading of the URLs it matches.
 */
abstract class UrlPlugin {
    abstract fun matchesUrl(url: String?): Boolean

    /** True when the plugin handled the URL and the web view must not load it. */
    abstract fun shouldOverrideUrl(view: WebView?, url: String?): Boolean
}
