/*
 * Runs when a SimpleLounge arrives and requests that lounge's boards for the current activity. It
 * builds one BoardsCallback from the host, lounge, board, callback and loadedFlag, and that
 * callback receives both the success path and the error path of the request.
 */
package app.feed

import app.article.PhotoUploadCallback
import com.navercorp.nng.android.sdk.api.controller.ArticleServiceViewModel
import com.navercorp.nng.android.sdk.api.entity.community.Board
import com.navercorp.nng.android.sdk.api.entity.community.BoardInfo
import com.navercorp.nng.android.sdk.api.entity.community.SimpleLounge
import com.navercorp.nng.android.sdk.ActivityState
import kotlin.jvm.internal.Ref
import nng.sdk.support.ApiErrorCallback

internal class LoungeBoardLoader(
    private val host: FeedListFragment,
    private val callback: (String?, BoardInfo, Boolean) -> Unit,
    private val board: Board,
    private val loadedFlag: Ref.BooleanRef,
) : (SimpleLounge) -> Unit {
    override fun invoke(lounge: SimpleLounge) {
        // loadedFlag is a shared BooleanRef, so the BoardsCallback reads and sets the same flag as
        // the code that built this loader.
        val loungeCallback = BoardsCallback(
            host,
            lounge,
            callback,
            board,
            loadedFlag,
        )

        // If ActivityState.activity is null, this returns before any request, so callback never runs. A null call
        // enqueues nothing.
        val call = ArticleServiceViewModel
            .getInstance()
            .getBoards(ActivityState.activity ?: return)

        // PhotoUploadCallback wraps the same loungeCallback that ApiErrorCallback gets, so both
        // outcomes reach one BoardsCallback.
        call?.enqueue(
            PhotoUploadCallback(host, loungeCallback),
            ApiErrorCallback(loungeCallback),
        )
    }
}
