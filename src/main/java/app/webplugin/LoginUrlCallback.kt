/*
 * A null URL ends the call before the result is read, and a failed login opens nothing.
 */
package app.webplugin

import android.app.Activity
import com.navercorp.nng.android.sdk.LoungeUtils

/**
 * After a login asked for by a sign-in page link: goes on to the page that link pointed back to.
 */
class LoginUrlCallback(private val url: String?, private val activity: Activity?) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        val target = url ?: return
        if (success) LoungeUtils.openInAppBrowser(activity, target)
    }
}
