/*
 * Decides what the feed shows after a login prompt for a member-only board, from the login result
 * and the current user's join status.
 */
package app.feed

import com.navercorp.nng.android.sdk.ActivityState
import com.navercorp.nng.android.sdk.LoungeUtils
import com.navercorp.nng.android.sdk.api.entity.community.ALL_BOARD_INFO
import com.navercorp.nng.android.sdk.api.entity.community.Board
import com.navercorp.nng.android.sdk.api.entity.community.BoardInfo
import kotlin.jvm.internal.Ref

/**
 * The login asked for by a member-only board: a member sees the board, a logged-in non-member is
 * offered to join first, and without a login the feed shows all boards instead.
 */
internal class MemberBoardLoginCallback(
    private val callback: (String?, BoardInfo, Boolean) -> Unit,
    private val board: Board,
    private val writable: Ref.BooleanRef,
    private val refresh: Boolean,
    private val host: FeedListFragment
) : (Boolean) -> Unit {
    override fun invoke(loggedIn: Boolean) {
        if (!loggedIn) {
            // The page's board id is reset before the callback runs, so the page and what it shows
            // agree on the all-boards board.
            host.boardId = ALL_BOARD_INFO.boardId
            callback(ALL_BOARD_INFO.boardName, ALL_BOARD_INFO, true)
        } else if (ActivityState.user?.joinStatus == "JOIN") {
            callback(board.board.boardName, board.board, writable.element)
        } else {
            // Accepting reloads the boards through LoungeBoardLoader; declining runs this again
            // with false, which falls back to all boards.
            LoungeUtils.showJoinDialog(
                "라운지에 가입해야 글을 볼 수 있는 게시판입니다.\n가입하시겠습니까?",
                LoungeBoardLoader(host, callback, board, writable),
                { invoke(false) }
            )
        }
    }
}
