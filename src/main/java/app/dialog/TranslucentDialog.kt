/*
 * Dialog created with a caller-supplied theme that also implements
 * DialogInterface.OnDismissListener itself.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface

class TranslucentDialog(
		context: Context,
		theme: Int
) : Dialog(context, theme), DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        TODO("Not yet implemented")
    }
}
