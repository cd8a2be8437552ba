/*
 * Builds a CommonDialog from an optional title, message, button texts and listeners. create()
 * inflates a simple layout, binds its views into the dialog's fields, and hides every part whose
 * text is null or empty. Texts are read once in create(), but the button listeners are read from
 * the builder at click time, so later changes to them still take effect.
 */
package app.dialog

import android.app.Activity
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.navercorp.nng.android.sdk.R
import android.content.DialogInterface.OnDismissListener

class CommonDialogBuilder(val context: Activity) {
	var title: String? = null
	var message: String? = null
	
	var positiveText: String? = null
	var positiveListener: DialogInterface.OnClickListener? = null
	
	var negativeText: String? = null
	var negativeListener: DialogInterface.OnClickListener? = null

	var dismissListener: OnDismissListener? = null
	
	fun create(): CommonDialog {
		val dialog = CommonDialog(context)
		// Inflated against the activity's root view only for its layout params; false keeps it
		// unattached there.
		dialog.setContentView(LayoutInflater.from(context).inflate(R.layout.common_dialog_simple_layout, context.window.decorView.rootView as ViewGroup?, false))
		
		dialog.apply {
			titleView = findViewById(R.id.titleView)
			messageView = findViewById(R.id.contentView)
			buttonLayout = findViewById(R.id.buttonContainer)
			
			negativeButton = findViewById(R.id.buttonDefaultNegative)
			neutralButton = findViewById(R.id.buttonDefaultNeutral)
			positiveButton = findViewById(R.id.buttonDefaultPositive)
			
			window!!.setDimAmount(0.8f)
		}
		
		dialog.setOnDismissListener(dismissListener)
		
		if (title.isNullOrEmpty())
			dialog.titleView.visibility = View.GONE
		else
			dialog.titleView.text = title
		
		// Buttons are laid out side by side only when a message is shown; otherwise the layout's
		// own orientation stays.
		if (message.isNullOrEmpty()) {
			dialog.messageView.visibility = View.GONE
		} else {
			dialog.messageView.text = message
			dialog.buttonLayout.orientation = LinearLayout.HORIZONTAL
		}
		
		if (negativeText.isNullOrEmpty())
			dialog.negativeButton.visibility = View.GONE
		else {
			dialog.negativeButton.text = negativeText
			dialog.negativeButton.setOnClickListener {
				// Both buttons pass 0 as the which argument, so a shared listener can't tell them
				// apart by it; the dialog is dismissed after the listener returns.
				negativeListener?.onClick(dialog, 0)
				
				dialog.dismiss()
			}
		}
		
		dialog.neutralButton.visibility = View.GONE  // There isn't "default" Neutral
		if (positiveText.isNullOrEmpty())
			dialog.positiveButton.visibility = View.GONE
		else {
			dialog.positiveButton.text = positiveText
			dialog.positiveButton.setOnClickListener {
				positiveListener?.onClick(dialog, 0)
				
				dialog.dismiss()
			}
		}
		
		return dialog
	}
}
