/*
 * Opens a board once its lounge has been joined, by passing the board's name, its info and the
 * write flag to the caller's callback.
 */
package app.feed

import com.navercorp.nng.android.sdk.api.entity.community.Board
import com.navercorp.nng.android.sdk.api.entity.community.BoardInfo
import com.navercorp.nng.android.sdk.api.entity.community.SimpleLounge
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

/**
 * After joining [lounge] and reloading the boards: the member-only [board] is opened.
 */
internal class BoardsCallback(
    private val host: FeedListFragment,
    private val lounge: SimpleLounge,
    private val callback: (String?, BoardInfo, Boolean) -> Unit,
    private val board: Board,
    private val writable: Ref.BooleanRef
) : Lambda<Unit>(0), Function0<Unit>, () -> Unit {
    /**
     * The write flag is read through the shared Ref when this runs, so the callback sees any
     * change made after construction.
     */
    override fun invoke() {
        callback(board.board.boardName, board.board, writable.element)
    }
}
