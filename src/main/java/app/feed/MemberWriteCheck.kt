/*
 * Decides what happens after a write-access check: nothing when there is no current activity or
 * access is false, otherwise a notice, join or restriction dialog depending on the current user
 * and board. A null user counts as unrestricted and not joined. So on a member-write board it gets
 * the join dialog, whose confirm runs LoungeSelectAction and whose other choice does nothing.
 */
package app.feed

import android.app.Activity
import app.dialog.CommonDialogBuilder
import com.navercorp.nng.android.sdk.ActivityState
import com.navercorp.nng.android.sdk.LoungeUtils
import com.navercorp.nng.android.sdk.R

internal class MemberWriteCheck(private val viewModel: FeedListFragment) : Function1<Boolean, Unit> {
    override fun invoke(hasAccess: Boolean) {
        val activity: Activity? = ActivityState.getCurrentActivity()
        if (activity != null) {
            if (hasAccess) {
                val currentUser = ActivityState.getCurrentUser()
                if (currentUser == null || !currentUser.isRestrictBySupport) {
                    // A null currentBoardInfo or memberWriteBoard counts as false, which leads to
                    // the plain notice dialog.
                    if (viewModel.currentBoardInfo?.memberWriteBoard == true) {
                        // Only a joinStatus of exactly "JOIN" opens the notice dialog; any other
                        // value, or a missing user, shows the join dialog.
                        if (ActivityState.getCurrentUser()?.joinStatus == "JOIN") {
                            LoungeUtils.showNoticeDialog(
                                activity,
                                viewModel.boardId,
                            )
                        } else {
                            LoungeUtils.showJoinDialog(
                                "\ub77c\uc6b4\uc9c0\uc5d0 \uac00\uc785\ud574\uc57c \uae00\uc744 \uc4f8 \uc218 \uc788\ub294 \uac8c\uc2dc\ud310\uc785\ub2c8\ub2e4. \uac00\uc785\ud558\uc2dc\uaca0\uc2b5\ub2c8\uae4c?",
                                LoungeSelectAction(activity, viewModel),
                                NoOpAction.NO_OP
                            )
                        }
                    } else {
                        LoungeUtils.showNoticeDialog(
                            activity,
                            viewModel.boardId,
                        )
                    }
                } else {
                    // A restricted user gets a dialog whose message is the release date string,
                    // which may be null, and whose confirm button has no listener.
                    val restricStatus = ActivityState.getCurrentUser()?.restrictStatus
                    val message: String? = restricStatus?.releaseDateStr
                    val dialogBuilder = CommonDialogBuilder(activity)
                    dialogBuilder.title =
                        "\ud604\uc7ac \ud65c\ub3d9\uc81c\ud55c \uc0c1\ud0dc\uc785\ub2c8\ub2e4.\n\ud65c\ub3d9\uc81c\ud55c \uae30\uac04\ub3d9\uc548 \ud574\ub2f9\ub77c\uc6b4\uc9c0\uc5d0\uc11c \uae00\uc4f0\uae30\uc640 \ub313\uae00\uc4f0\uae30, \ucc44\ud305 \ub4f1\uc758 \ud65c\ub3d9\uc744 \ud558\uc2e4 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4."
                    dialogBuilder.message = message
                    dialogBuilder.positiveText =
                        dialogBuilder.context.getResources().getString(R.string.common_dialog_confirm)
                    dialogBuilder.positiveListener = null
                    dialogBuilder.create().show()
                }
            }
        }
    }
}
