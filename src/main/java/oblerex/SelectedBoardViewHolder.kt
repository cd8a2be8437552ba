/*
 * Shows the chosen board's name, or a placeholder when there is none. It keeps the bound
 * BoardContent in the text view's tag, where BoardSelectListener reads and edits it.
 */
package oblerex

import android.view.View
import android.widget.TextView
import app.feed.ActionClickListener
import com.navercorp.nng.android.sdk.R

class SelectedBoardViewHolder(adapter: ObleRexAdapter, itemView: View) :
    BaseViewHolder(adapter, itemView) {
    val selectedBoardView = itemView.findViewById<TextView>(R.id.item_feed_write_selected_board_tv)
    init {
        itemView.setOnClickListener(ActionClickListener(4, adapter.fragment, this@SelectedBoardViewHolder))
    }

    override fun bind(item: Any?) {
        this@SelectedBoardViewHolder.run {
            selectedBoardView.tag = item
            var board = item as BoardContent
            // Null and empty names both show the placeholder, which matches the "" reset in
            // ClearBoardAction.
            if (board.boardName.isNullOrEmpty()) {
                selectedBoardView.text = "게시판 선택"
            } else {
                selectedBoardView.text = board.boardName
            }
        }
    }
}
