/*
 * Writes the chosen board's name and id into the adapter's board entry, which is found by using
 * TYPE_BOARD as a list index, then redraws the list.
 */
package oblerex

import com.navercorp.nng.android.sdk.api.entity.community.Board
import com.navercorp.nng.android.sdk.api.entity.community.SimpleLounge

class ApplyBoardAction(val fragment: ObleRexFragment, val board: Board) : (SimpleLounge) -> Unit {
    override fun invoke(lounge: SimpleLounge) {
        val content = fragment.adapter?.boardItems?.get(fragment.TYPE_BOARD) as BoardContent
        content.boardName = board.board.boardName
        content.boardId = board.board.boardId
        fragment.adapter?.notifyDataSetChanged()


    }
}
