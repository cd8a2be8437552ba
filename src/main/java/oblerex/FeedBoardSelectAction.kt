/*
 * Fills a list dialog with one row per board, where group entries show their groupName and other
 * boards their boardName. A tapped row is mapped back to a board by its text.
 */
package oblerex

import android.widget.TextView
import app.base.BaseListener
import app.dialog.ListDialogBuilder
import app.dialog.SelectorListItem
import com.navercorp.nng.android.sdk.ActivityState
import com.navercorp.nng.android.sdk.api.entity.community.Board

/**
 * Lets the user pick one of [boards] in the list dialog; the picked board goes to the listener.
 */
class FeedBoardSelectAction {
    fun invoke(boards: List<Board>, listener: BaseListener) {
        // Without a current activity no dialog is shown and the listener never hears back.
        val activity = ActivityState.activity ?: return
        ListDialogBuilder(activity).apply {
            title = "게시판 선택"
            for (board in boards) {
                items.add(if (board.viewType == "BOARD_GROUP") SelectorListItem(1, board.groupName) else SelectorListItem(3, board.boardName))
            }
            clickListener = android.view.View.OnClickListener { view ->
                val name = (view as TextView).text.toString()
                // Only non-group boards match, so tapping a group row sends nothing; if two boards
                // share a name, the first in the list wins.
                boards.firstOrNull { it.viewType != "BOARD_GROUP" && it.boardName == name }?.let { listener.onReceiveData(it) }
            }
        }.create().show()
    }
}
