/*
 * Handles taps on a board picker's rows for two screens, and which constructor filled the untyped
 * item and list fields decides the screen. For an ObleRexFragment it matches the tapped label
 * against the selector items and the writable boards, logs a click event, and writes the board
 * into the BoardContent kept in the holder's view tag. It first asks non-members to join when the
 * board needs membership. For a FeedListFragment it turns the label into a board id and passes it
 * to selectBoard. Every match is by board name text, so boards that share a name are all
 * processed.
 */
package oblerex

import android.view.View
import android.widget.TextView
import app.dialog.SelectorListItem
import app.feed.FeedListFragment
import nng.sdk.support.AnalyticsTracker
import event.ClickEvent
import com.navercorp.nng.android.core.jackpot.JackpotEvent
import com.navercorp.nng.android.core.jackpot.JackpotSendType
import com.navercorp.nng.android.sdk.ActivityState
import com.navercorp.nng.android.sdk.LoungeUtils
import com.navercorp.nng.android.sdk.api.entity.community.Board

class BoardSelectListener : View.OnClickListener {
    /**
     * Selector entries; each one is cast to SelectorListItem when a tap is handled, so an element
     * of any other type throws.
     */
    var items: ArrayList<*>
    /**
     * Holds the owning screen. onClick picks its branch from this field's runtime type, and a
     * value of neither type does nothing.
     */
    var item: Any?
    var list: Any?

    constructor(items: ArrayList<*>, tf: ObleRexFragment, stvh: SelectedBoardViewHolder?) {
        this.items = items
        item = tf
        list = stvh
    }

    constructor(f: FeedListFragment, items: ArrayList<*>, boardFids: List<Board>?) {
        this.items = items
        item = f
        list = boardFids
    }

    override fun onClick(v: View) {
        when (item) {
            is ObleRexFragment -> {
                val f = item as ObleRexFragment?
                val stvh = list as SelectedBoardViewHolder?
                if (v is TextView) {
                    val tv = v
                    for ((index, item1) in items.withIndex()) {
                        val choice = item1 as SelectorListItem
                        if (choice.label == tv.text) {
                            stvh!!.selectedBoardView.text = tv.text.toString()
                            f!!.writeableBoards?.forEach { board ->
                                if (board.board?.boardName == choice.label) {
                                    val boardId = board.board?.boardId ?: 0
                                    // Analytics payload: the current lounge id plus the board id,
                                    // with 0 as the fallback id.
                                    val params = hashMapOf<String, Any>().also {
                                        it["lounge_id"] = AnalyticsTracker.lounge.loungeId
                                        it["board_id"] = boardId
                                    }
                                    val logBuilder = JackpotEvent()
                                    logBuilder.attributes["action_id"] = "click"
                                    logBuilder.attributes["scene_id"] = ClickEvent.BOARD_LIST_SELECT.sceneId
                                    logBuilder.attributes["classifier"] = "sdk_board_list_item"
                                    logBuilder.extras.putAll(params)
                                    logBuilder.send(JackpotSendType.DIRECT)

                                    // Member-only boards need a joined user. In that case the
                                    // board is applied only from the join dialog's callbacks: one
                                    // sets this board, and the other resets the name to empty and
                                    // the id to -1.
                                    if (board.board?.memberWriteBoard == true && ActivityState.user?.joinStatus != "JOIN") {
                                        LoungeUtils.showJoinDialog(
                                            "라운지에 가입해야 글을 쓸 수 있는 게시판입니다. 가입하시겠습니까?",
                                            {
                                                (stvh.selectedBoardView.tag as BoardContent).apply {
                                                    boardName = board.board?.boardName
                                                    this.boardId = board.board?.boardId ?: -1
                                                }.also {
                                                    stvh.selectedBoardView.tag = it
                                                }
                                                f.adapter?.notifyDataSetChanged()
                                            },
                                            {
                                                (stvh.selectedBoardView.tag as BoardContent).apply {
                                                    boardName = ""
                                                    this.boardId = -1
                                                }.also {
                                                    stvh.selectedBoardView.tag = it
                                                }
                                                f.adapter?.notifyDataSetChanged()
                                            }
                                        )
                                        // Leaves only this board's lambda, so the direct apply
                                        // below is skipped and the loop moves on to the next
                                        // writable board.
                                        return@forEach
                                    }

                                    (stvh.selectedBoardView.tag as BoardContent).apply {
                                        boardName = board.board?.boardName
                                        this.boardId = board.board?.boardId ?: -1
                                    }.also {
                                        stvh.selectedBoardView.tag = it
                                    }
                                    f.adapter?.notifyDataSetChanged()
                                }
                            }
                        }
                    }
                    // Runs after every tap on a TextView, even when no label matched.
                    f?.adapter?.notifyDataSetChanged()
                }
            }

            is FeedListFragment -> {
                val f = item as FeedListFragment
                val items = items as ArrayList<*>
                val boardFids = list as List<Board>
                if (v is TextView) {
                    val tv = v

                    // The all-boards label maps to board id 0 without searching the list.
                    if ((v as TextView).text.toString() == "전체 게시판") {
                        f.selectBoard(0,false)
                    } else for ((index, item1) in items.withIndex()) {
                        if ((item1 as SelectorListItem).label == tv.text) {
                            val label = tv.text.toString()
                            for (b in boardFids) {
                                if (b.board?.boardName == label) {
                                    // Each board whose name matches calls selectBoard, so
                                    // duplicate names select more than once.
                                    f.selectBoard(b.board?.boardId!!,false)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

}
