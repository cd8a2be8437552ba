package app.article

import com.navercorp.nng.android.sdk.api.controller.ArticleServiceViewModel
import com.navercorp.nng.android.sdk.upload.NNGStepwiseTaskService
import app.draft.BaseWriteDraft
import app.draft.ObleRexDraft
import app.draft.PostingPhase
import nng.sdk.support.ApiErrorCallback
import nng.sdk.support.ApiResponseCallback

/**
 * 글을 포스팅하는 단계를 기술한다.
 * [ApiResponseCallback] 에서 글 포스팅 결과에 대한 콜백을 받게 된다.<br/>
 *
 */
class PostArticleTask(
    service: NNGStepwiseTaskService
    ) : PostingState(service) {

    lateinit var apiAware: ObleRexDraft

    override fun accepts(draft: BaseWriteDraft): Boolean {
        // Data is set before the type check, so even a rejected draft becomes this task's data.
        this.data = draft
        if (draft is ObleRexDraft) {
            apiAware = draft
            // Only a ObleRexDraft that has a writeParam and is not in the CANCEL phase is
            // accepted.
            if (apiAware.writeParam != null && data.state !== PostingPhase.CANCEL) {
                return true
            }
        }
        return false
    }

    override fun prepare() {
    }

    override fun doInBackground(vararg params: BaseWriteDraft): BaseWriteDraft {
        val feed = apiAware.writeParam
        val apiCall = ArticleServiceViewModel.getInstance().postArticle(feed)
        // If postArticle returns null, nothing is sent and no callback runs. The draft is returned
        // at once, and the result arrives later through callbacks tagged 1.
        apiCall?.enqueue(ApiResponseCallback(this, 1), ApiErrorCallback(this, 1))
        return data
    }

}
