/*
 * Starts an asynchronous fetch of boards for the fragment's parent activity, sending results to
 * WritableBoardsCallback with boardId, and returns null when no request is available.
 */
package oblerex

import com.navercorp.nng.android.sdk.api.controller.ArticleServiceViewModel

internal class LoadBoardsAction(private val fragment: ObleRexFragment, private val boardId: Int) : Function0<Unit?> {
    override fun invoke(): Unit? {
        val boards = ArticleServiceViewModel.getInstance().getBoards(fragment.parentActivity) ?: return null
        boards.enqueue(WritableBoardsCallback(fragment, boardId), LoadBoardsErrorCallback())
        return Unit
    }
}
