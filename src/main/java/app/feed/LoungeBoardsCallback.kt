/*
 * Shows the lounge notice dialog for the feed page's board once a lounge join and a board reload
 * have finished.
 */
package app.feed

import android.app.Activity
import com.navercorp.nng.android.sdk.LoungeUtils
import com.navercorp.nng.android.sdk.api.entity.community.SimpleLounge
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/**
 * After joining [lounge] and reloading the boards: the write screen opens for the feed's board.
 */
internal class LoungeBoardsCallback(
    private val feed: FeedListFragment,
    private val lounge: SimpleLounge,
    private val activity: Activity
) : Lambda<Unit>(0), Function0<Unit>, () -> Unit {
    override fun invoke() {
        // boardId is read when this runs, not when the callback is created.
        LoungeUtils.showNoticeDialog(activity, feed.boardId)
    }
}
