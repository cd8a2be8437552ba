/*
 * Handles the boards response on the UI thread by storing the writable boards on the fragment and
 * finding each view whose board matches boardId. If the adapter holds a BoardContent at
 * TYPE_BOARD, it either asks the user to join the lounge or writes that board's name and id into
 * the item.
 */
package oblerex

import com.navercorp.nng.android.sdk.api.ApiCallbackForUiThread
import com.navercorp.nng.android.sdk.api.entity.community.Boards
import com.navercorp.nng.android.sdk.LoungeUtils
import com.navercorp.nng.android.sdk.ActivityState

internal class WritableBoardsCallback(private val fragment: ObleRexFragment, private val boardId: Int) : ApiCallbackForUiThread<Boards>() {
    override fun onSuccess(response: Boards) {
        super.onSuccess(response)
        fragment.writeableBoards = response.writableBoardViews
        val list = fragment.writeableBoards
        if (list != null) {
            for (view in list) {
                val board = view.board
                if (board != null && board.boardId == boardId) {
                    // A null adapter or item list counts as size 0, so the slot is touched only
                    // when index TYPE_BOARD exists; for example, TYPE_BOARD 2 needs at least three
                    // items.
                    if ((fragment.adapter?.boardItems?.size ?: 0) > fragment.TYPE_BOARD) {
                        val boardItem = fragment.adapter?.boardItems?.get(fragment.TYPE_BOARD)
                        if (boardItem is BoardContent) {
                            // Boards restricted to members need the user to have joined the lounge first
                            if (view.board?.memberWriteBoard == true && ActivityState.user?.joinStatus != "JOIN") {
                                // Hands the prompt to LoungeUtils.showJoinDialog along with ApplyBoardAction for this
                                // view and ClearBoardAction. The board slot is not changed on this
                                // path.
                                LoungeUtils.showJoinDialog("라운지에 가입해야 글을 쓸 수 있는 게시판입니다. 가입하시겠습니까?", ApplyBoardAction(fragment, view), ClearBoardAction(fragment))
                            } else {
                                // The whole adapter is refreshed after the update; the loop does
                                // not stop, so a later matching view would overwrite the same
                                // slot.
                                val boardContent = fragment.adapter?.boardItems?.get(fragment.TYPE_BOARD) as BoardContent
                                boardContent.boardName = board.boardName
                                boardContent.boardId = board.boardId
                                fragment.adapter?.notifyDataSetChanged()
                            }
                        }
                    }
                }
            }
        }
    }
}
