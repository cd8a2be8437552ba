/*
 * Cancels the page's JsResult on every dismissal, including one that follows a button tap.
 */
package app.feed2

import android.content.DialogInterface
import android.webkit.JsResult

/**
 * The page's dialog went away: a result not settled by a button is cancelled, so the page never
 * waits forever.
 */
class DismissListener(private val result: JsResult) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        result.cancel()
    }
}
