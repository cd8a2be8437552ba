/*
 * Reloads the web view only on success; a failure or a null view changes nothing.
 */
package app.webplugin

import android.app.Activity
import android.webkit.WebView

/**
 * After a page asked for a login: a successful login reloads the page.
 */
class LoginResultHandler(private val view: WebView?, private val activity: Activity?) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        if (success) view?.reload()
    }
}
