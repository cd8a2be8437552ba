/*
 * Completes a new-window request by giving the newest web page in the dialog to the waiting
 * WebView.
 */
package app.feed2

import android.os.Message
import android.webkit.WebView
import com.navercorp.nng.android.sdk.ActivityState
import com.navercorp.nng.android.sdk.ui.WebViewFragment

/**
 * A page opened a new window: once the new page is attached to the screen, its web view is handed
 * to the opener.
 */
class CreateWindowCallback(private val resultMsg: Message?) : () -> Unit {
    override fun invoke() {
        // If the message or the dialog content is missing, or the last child is not a
        // WebViewFragment, this returns and the message is never sent.
        val message = resultMsg ?: return
        val pages = ActivityState.dialog?.contentView ?: return
        val page = pages.getChildAt(pages.childCount - 1) as? WebViewFragment ?: return
        (message.obj as WebView.WebViewTransport).webView = page.webView
        message.sendToTarget()
    }
}
