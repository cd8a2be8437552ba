/*
 * Handles several click targets, with classId choosing how f is cast and what runs. Case 0 retries
 * the banner fetch for a BannerFragment, case 2 sends back to a ScreenDialog, and case 3 opens the
 * article whose id is in the view's tag and then logs the click. Any other classId toggles a photo
 * holder's selection mark.
 */
package app.feed

import android.view.View
import app.ui2.ScreenDialog
import event.ClickEvent
import com.navercorp.nid.oauth.view.NidOAuthLoginButton
import com.navercorp.nng.android.core.jackpot.JackpotSendType
import com.navercorp.nng.android.core.jackpot.JackpotEvent
import com.navercorp.nng.android.sdk.api.controller.ArticleServiceViewModel
import com.navercorp.nng.android.sdk.api.controller.BannerServiceViewModel
import com.navercorp.nng.android.sdk.ActivityState
import com.navercorp.nng.android.sdk.BoardAccessCheckAction
import com.navercorp.nng.android.sdk.OpenArticleAction
import oblerex.PhotoViewHolder
import kotlin.jvm.internal.Ref
import nng.sdk.support.AnalyticsTracker
import nng.sdk.support.ApiErrorCallback

class BannerClickListener(
    private val f: Any,
    private val classId: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (classId) {
            0 -> {
                val fragment = f as BannerFragment
                // The error view is hidden before the request, so a failure must show it again
                // through ApiErrorCallback.
                fragment.errorContainer?.visibility = View.GONE
                BannerServiceViewModel.getInstance()
                    .getBanners()
                    .enqueue(BannerResponseCallback(fragment, ActivityState.activity), ApiErrorCallback(fragment, 4))
            }
            2 -> {
                val dialog = f as ScreenDialog
                dialog.onBackPressed()
            }
            3 -> {
                // The tag must be a Long; a null tag or any other type throws here, before
                // anything opens or logs.
                val feedId = view.tag as Long

                val activity = ActivityState.activity
                if (activity != null) {
                    ActivityState.activity = activity
                    // Load the article and open its detail screen
                    val viewModel = Ref.ObjectRef<ArticleServiceViewModel>()
                    viewModel.element = ArticleServiceViewModel.getInstance()
                    val onLoaded = OpenArticleAction(viewModel, activity, feedId, false)
                    // OpenArticleAction is only handed to BoardAccessCheckAction; just the access
                    // check is invoked here.
                    BoardAccessCheckAction(viewModel, feedId, activity, onLoaded).invoke()
                }

                // The click event is logged even when ActivityState.activity is null and no detail screen opens.
                val params = HashMap<String, Any?>()

                // The lounge id and feed id become the event's extras.
                params["lounge_id"] = AnalyticsTracker.lounge.loungeId
                params["feed_id"] = feedId

                // Send the click event to the jackpot logger
                val event = ClickEvent.ARTICLE_LIST_DETAIL
                val jackpotData = JackpotEvent()
                jackpotData.attributes["action_id"] = "click"
                jackpotData.attributes["scene_id"] = event.sceneId
                jackpotData.attributes["classifier"] = "sdk_article_list_detail"
                jackpotData.extras.putAll(params)
                jackpotData.send(JackpotSendType.DIRECT)
            }
            else -> {
                // This branch also takes classId 1; VISIBLE turns to GONE, and GONE or INVISIBLE
                // turns to VISIBLE.
                val vh = f as PhotoViewHolder
                vh.selectedMark.visibility =
                    if (vh.selectedMark.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            }
        }
    }
}
