/*
 * Tells the page its fullscreen view has closed; a null callback is ignored.
 */
package app.feed2

import android.webkit.WebChromeClient

/**
 * The fullscreen view was closed: tells the page.
 */
class CustomViewCallbackWrapper(private val callback: WebChromeClient.CustomViewCallback?) : () -> Unit {
    override fun invoke() {
        callback?.onCustomViewHidden()
    }
}
