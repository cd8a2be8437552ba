/*
 * Sends both a tap on the cancel button and a back or outside cancel to JsResult.cancel, so the
 * page's prompt resolves as cancelled.
 */
package app.feed2

import android.content.DialogInterface
import android.webkit.JsResult

/**
 * The page's dialog was cancelled or its cancel button tapped: the page gets "cancel".
 */
class CancelListener(private val result: JsResult) : DialogInterface.OnClickListener, DialogInterface.OnCancelListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        result.cancel()
    }

    override fun onCancel(dialog: DialogInterface?) {
        result.cancel()
    }
}
