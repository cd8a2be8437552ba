/*
 * Empties the adapter's board entry, setting the name to "" and the id to 0, then redraws so the
 * picker shows its placeholder.
 */
package oblerex

class ClearBoardAction(val fragment: ObleRexFragment) : () -> Unit {
    override fun invoke() {
        val content = fragment.adapter?.boardItems?.get(fragment.TYPE_BOARD) as BoardContent
        content.boardName = ""
        content.boardId = 0
        fragment.adapter?.notifyDataSetChanged()

    }
}
