/*
 * Routes clicks from banner, dialog and post-writing views through one listener, with classId
 * picking the behavior once per click. Cases 0 to 2 log a banner click with its position and
 * upper-cased template name, then log the item itself. Case 3 forwards the click and then
 * dismisses a dialog, and case 4 sends a click event and then opens a board selector built from
 * the fragment's writable boards. Case 5 removes the upload-photo entry from the adapter's three
 * lists, and the default case starts NNGStepwiseTaskService with the draft.
 */
package app.feed

import android.content.Intent
import android.view.View
import app.dialog.ListDialog
import app.dialog.ListDialogBuilder
import app.dialog.SelectorListItem
import app.draft.ObleRexDraft
import app.logging.LoggerFactory
import event.ClickEvent
import com.navercorp.nng.android.core.jackpot.JackpotSendType
import com.navercorp.nng.android.core.jackpot.JackpotEvent
import com.navercorp.nng.android.sdk.api.entity.banner.BannerItem
import com.navercorp.nng.android.sdk.api.entity.banner.BannerResponse
import com.navercorp.nng.android.sdk.upload.NNGStepwiseTaskService
import oblerex.BoardSelectListener
import oblerex.ObleRexFragment
import oblerex.PhotoViewHolder
import oblerex.NoOpDismissListener
import oblerex.SelectedBoardViewHolder
import java.util.Locale

/**
 * classId decides how first and second are cast. 0 expects BannerResponse and BannerItem, 1
 * BannerListHolder and BannerItemEntry, and 2 BannerImageHolder and BannerItemEntry. 3 expects
 * OnClickListener and ListDialog, 4 ObleRexFragment and SelectedBoardViewHolder, 5
 * ObleRexFragment and PhotoViewHolder, and the default ObleRexFragment and ObleRexDraft. A
 * mismatch throws ClassCastException.
 */
internal class ActionClickListener(
    private val classId: Int,
    private val first: Any,
    private val second: Any,
) : View.OnClickListener {
    /**
     * The cast and work for each case are fixed at construction, so one instance always does the
     * same thing on every click.
     */
    override fun onClick(view: View) {
        when (classId) {
            0 -> {
                val item = second as BannerItem
                val response = first as BannerResponse
                // LoggerFactory.getPosition derives the item's position from the whole response,
                // and that value is passed to logClick as its second argument.
                val position = LoggerFactory.getPosition(response, item)
                // Inside run, this is the upper-cased template name, used as logClick's third
                // argument; the default locale drives the casing.
                response.templateType.jackpotStr.uppercase(Locale.getDefault()).run {
                    LoggerFactory.logClick(
                        item,
                        position,
                        this,
                    )
                }
                // logItem runs after logClick on every click in this case.
                LoggerFactory.logItem(item)
            }
            1 -> {
                val vh = first as BannerListHolder
                val bannerItem = second as BannerItemEntry

                // When the adapter has no bannerResponse yet, the click log is skipped, but
                // logItem below still runs.
                vh.adapter.bannerResponse?.run {
                    val pos = LoggerFactory.getPosition(this, bannerItem.model)
                    LoggerFactory.logClick(
                        bannerItem.model,
                        pos,
                        templateType.jackpotStr.uppercase(Locale.getDefault())
                    )
                }
                LoggerFactory.logItem(bannerItem.model)
            }
            2 -> {
                val vh = first as BannerImageHolder
                val bannerItem = second as BannerItemEntry

                // Same rule as case 1: a null bannerResponse skips only the click log.
                vh.adapter.bannerResponse?.run {
                    val pos = LoggerFactory.getPosition(this, bannerItem.model)
                    LoggerFactory.logClick(
                        bannerItem.model,
                        pos,
                        templateType.jackpotStr.uppercase(Locale.getDefault())
                    )
                }
                LoggerFactory.logItem(bannerItem.model)
            }
            // The wrapped listener runs before dismiss, so it still sees the dialog showing.
            3 -> {
                (first as View.OnClickListener).onClick(view)
                (second as ListDialog).dismiss()
            }
            4 -> {
                val f = first as ObleRexFragment
                val vh = second as SelectedBoardViewHolder

                // Send the click event to the jackpot logger
                val event = ClickEvent.WRITE_SELECT_BOARD
                // params stays empty, so putAll adds no extras to the event.
                val params = HashMap<String, Any?>()
                val jackpotData = JackpotEvent()
                jackpotData.attributes["action_id"] = "click"
                jackpotData.attributes["scene_id"] = event.sceneId
                jackpotData.attributes["classifier"] = "sdk_write_select_board"
                jackpotData.extras.putAll(params)
                jackpotData.send(JackpotSendType.DIRECT)

                // The event above is sent even when writeableBoards is null and no dialog opens.
                f.writeableBoards?.run {
                    val groupedBoards = arrayListOf<SelectorListItem>()
                    for (item in this) {
                        // Group rows become type 1 items carrying groupName, and other rows become
                        // type 3 items carrying boardName; rows with a null board are dropped, so
                        // [group A, board x, null board] yields two items.
                        if (item.viewType == "BOARD_GROUP") {
                            groupedBoards += SelectorListItem(
                                1,
                                item.groupName,
                            )
                        } else {
                            item.board?.run {
                                groupedBoards += SelectorListItem(
                                    3,
                                    boardName,
                                )
                            }
                        }
                    }

                    ListDialogBuilder(f.parentActivity).apply {
                        title = "게시판 선택"
                        items.addAll(groupedBoards)
                        // The current text of the holder's board label is passed as the
                        // preselected entry.
                        selectedItem = vh.selectedBoardView.text.toString()
                        // BoardSelectListener gets the same list that filled items, in the same
                        // order, along with the fragment and holder.
                        clickListener =
                            BoardSelectListener(groupedBoards, f, vh)
                        dismissListener = NoOpDismissListener(0)
                    }.create().apply {
                        // The dialog closes on back press or on a touch outside it.
                        setCancelable(true)
                        setCanceledOnTouchOutside(true)
                    }.show()

                }
            }
            5 -> {
                val f = first as ObleRexFragment
                val vh = second as PhotoViewHolder

                val adapter = f.adapter
                // TYPE_UPLOAD_PHOTO is passed as a position and the view type returned is compared
                // with that same constant; with a null adapter nothing happens, not even the mark
                // change.
                if (adapter != null && adapter.getItemViewType(f.TYPE_UPLOAD_PHOTO) == f.TYPE_UPLOAD_PHOTO) {
                    f.adapter?.run {
                        // The !! throws when boardItems is null, and get throws when the index is
                        // past its end.
                        val contentItem = f.adapter?.boardItems?.get(f.TYPE_UPLOAD_PHOTO)!!

                        // Adapter positions are header rows, then board rows, then photo rows, so
                        // each notifyItemRemoved offset uses the list sizes left after the
                        // previous removals.
                        headerItems.run {
                            val indexHeader = indexOf(contentItem)

                            if (indexHeader != -1) {
                                removeAt(indexHeader)
                                notifyItemRemoved(indexHeader)
                            }
                        }

                        val indexContent = boardItems.indexOf(contentItem)

                        if (indexContent != -1) {
                            boardItems.removeAt(indexContent)
                            // With 2 headers and contentItem at board index 3, position 5 is
                            // reported.
                            notifyItemRemoved(headerItems.size + indexContent)
                        }

                        photoItems.run {
                            val indexPhoto = indexOf(contentItem)

                            if (indexPhoto != -1) {
                                removeAt(indexPhoto)
                                // The offset counts boardItems after its own removal above.
                                notifyItemRemoved(headerItems.size + boardItems.size + indexPhoto)
                            }
                        }
                    }
                    // The mark is hidden only when the view-type check passed.
                    vh.selectedMark.visibility = View.GONE
                }
            }
            else -> {
                val f = first as ObleRexFragment
                val postingData = second as ObleRexDraft
                f.parentActivity.run {
                    startService(
                        Intent(
                            this,
                            NNGStepwiseTaskService::class.java,
                        ).apply {
                            putExtra("PARAM_STEP_DATA", postingData)
                            // PARAM_STEP_DATA carries the draft, and PARAM_POSTING_SERVICE_ACTION
                            // carries 2.
                            putExtra("PARAM_POSTING_SERVICE_ACTION", 2)
                        }
                    )
                }
            }
        }
    }
}
