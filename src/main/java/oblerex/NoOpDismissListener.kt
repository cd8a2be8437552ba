package oblerex

import android.content.DialogInterface

/**
 * Dismiss listener that does nothing, for places where a listener is required.
 */
class NoOpDismissListener : DialogInterface.OnDismissListener {
    constructor()

    /** The kind of dialog it is for doesn't change anything. */
    constructor(kind: Int)

    override fun onDismiss(dialog: DialogInterface?) {

    }
}
