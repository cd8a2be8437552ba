package oblerex

import android.content.DialogInterface

/**
 * Dismiss listener that does nothing, for places where a listener is required.
 */
class NoOpDismissListener : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {

    }
}
