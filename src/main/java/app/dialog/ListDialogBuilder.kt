/*
 * Builds a ListDialog from a title and a list of SelectorListItem entries. create() inflates the
 * list layout, makes taps on the root view and the close button dismiss, and adds one view per
 * item into the dialog's listItems container. clickListener must be set before create(); each row
 * click forwards the row view to it and then dismisses. The window fills the screen, anchored at
 * the bottom, and dims the screen behind it by 0.7.
 */
package app.dialog

import event.ClickEvent
import android.app.Activity
import android.content.DialogInterface
import android.graphics.Typeface
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.navercorp.nng.android.core.jackpot.JackpotEvent
import com.navercorp.nng.android.core.jackpot.JackpotSendType
import com.navercorp.nng.android.sdk.R

class ListDialogBuilder(val context: Activity) {
	var title: String? = null
	val items: ArrayList<SelectorListItem> = ArrayList()
	var clickListener: View.OnClickListener? = null
	var selectedItem: String? = null
	var dismissListener: DialogInterface.OnDismissListener? = null
	
	fun create(): ListDialog {
		val dialog = ListDialog(context)
		dialog.setContentView(LayoutInflater.from(context).inflate(R.layout.common_dialog_list_layout, null, false))
		// Throws if no clickListener was set; it is read once, so later changes to the property
		// don't reach the rows.
		val itemClickListener = clickListener!!
		
		dialog.findViewById<FrameLayout>(R.id.root_view).setOnClickListener { dialog.dismiss() }
		dialog.findViewById<View>(R.id.title_close).setOnClickListener {
			// The close button dismisses first, then sends its click log directly.
			dialog.dismiss()

			// 게시판 팝업 - 닫기 버튼 클릭
			val event = ClickEvent.BOARD_LIST_CLOSE
			val extras = HashMap<String, String>()
			val log = JackpotEvent()
			log.attributes["action_id"] = "click"
			log.attributes["scene_id"] = event.sceneId
			log.attributes["classifier"] = "sdk_board_list_close"
			log.extras.putAll(extras)
			log.send(JackpotSendType.DIRECT)
		}
		
		dialog.findViewById<TextView>(R.id.title_view).apply {
			text = title
			visibility = if (title.isNullOrEmpty()) View.GONE else View.VISIBLE
		}
		
		val listener = View.OnClickListener { v ->
			itemClickListener.onClick(v)
			dialog.dismiss()
		}
		
		dialog.listItems = dialog.findViewById(R.id.nng_dlg_item_list)
		for ((i, ls) in items.withIndex()) {
			// type holds the item type's ordinal + 1
			when (SelectorListItemType.values()[ls.type - 1]) {
				// A group with text becomes a bold header, with its divider hidden only at index
				// 0; a group without text becomes a plain divider, except at index 0, where
				// nothing is added.
				SelectorListItemType.GROUP -> {
					val groupText = ls.text
					val v: View
					if (!groupText.isNullOrEmpty()) {
						v = LayoutInflater.from(dialog.context).inflate(R.layout.common_dialog_listitem_bold_layout, null, false).apply {
							findViewById<View>(R.id.text_divider).visibility = if (i == 0) View.GONE else View.VISIBLE
							findViewById<TextView>(R.id.text).text = groupText
						}
						
						dialog.listItems.addView(v)
					} else if (i != 0) {
						v = LayoutInflater.from(dialog.context).inflate(R.layout.common_dialog_listitem_divider_layout, null, false)
						dialog.listItems.addView(v)
					}
				}
				
				// NORMAL and SELECTABLE rows are built the same way.
				SelectorListItemType.NORMAL, SelectorListItemType.SELECTABLE -> {
					val view = (LayoutInflater.from(dialog.context).inflate(R.layout.common_dialog_listitem_layout, null, false) as TextView).apply {
						text = ls.text
						setOnClickListener(listener)
						
						// Matches by text, so every row whose text equals selectedItem is shown
						// selected and bold, and none is when selectedItem is null.
						isSelected = ls.text == selectedItem
						typeface = if (isSelected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
					}
					
					dialog.listItems.addView(view)
				}
				else -> {
					// ignore
				}
			}
		}
		
		dialog.apply {
			window!!.setDimAmount(0.7f)
			// MATCH_PARENT in both directions lets root_view cover the screen, so its tap
			// dismisses from anywhere outside the rows.
			window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
			window!!.setGravity(Gravity.BOTTOM)
		}
		
		dialog.setOnDismissListener(dismissListener)
		
		return dialog
	}
}
