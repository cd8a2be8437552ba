package app.article

import com.navercorp.nng.android.sdk.api.controller.PhotoInfraServiceViewModel
import com.navercorp.nng.android.sdk.api.entity.community.PhotoUriContent
import com.navercorp.nng.android.sdk.upload.NNGStepwiseTaskService
import app.draft.BaseWriteDraft
import app.draft.ObleRexDraft
import app.draft.PostingPhase
import nng.sdk.support.ApiErrorCallback

/**
 * 서버에 이미지를 업로드하는 단계를 지정하는 클래스로 [ObleRexDraft] 로 부터 사진 목록을 가져와 각 이미지의 업로드를 서버에 요청한다.
 *
 * * 사진 목록에 사진이 하나 이상 있을 때에만 이 단계를 받아들인다.
 * * 업로드 응답은 [PhotoUploadCallback]에서 처리된다.
 *   업로드가 성공하면 해당 사진의 키를 사진 목록에서 삭제하고, 사진 메타데이터를 글 정보에 담은 뒤 [PostArticleTask] 단계로 넘긴다.
 * * 사진의 Uri 가 없으면 실패 메시지와 함께 서비스에 알린다.
 */

class PhotoUploadTask(parentService: NNGStepwiseTaskService, postingPhase: PostingPhase) : PostingState(parentService) {

    val parentService = parentService
    private var photoCount = 0
    lateinit var photoAware: ObleRexDraft

    override fun accepts(draft: BaseWriteDraft): Boolean {
        this.data = draft

        if ((draft is ObleRexDraft) && draft.state !== PostingPhase.CANCEL) {
            this.photoAware = draft

            for (key in photoAware.photos.keys) {
                // Keys whose value is null are not counted, so a map that holds only nulls is
                // rejected.
                if (photoAware.photos.get(key) != null) photoCount++
            }

            if (photoCount >= 1) return true
        }

        return false
    }

    override fun prepare() {
        // Returns early when no service is attached.
        service?: return
        service?.onStepStarted(this.data)
    }

    override fun doInBackground(vararg params: BaseWriteDraft) : BaseWriteDraft {
        if (photoAware.photos.isNotEmpty()) {
            // One upload request is enqueued per photo without waiting for the others. Each
            // callback carries its own key, so a success removes exactly that entry.
            for (key in photoAware.photos.keys) {
                val content = photoAware.photos[key] as PhotoUriContent?
                val uri = content?.photoUri
                val call = uri?.let { PhotoInfraServiceViewModel.getInstance().uploadPhoto(it, parentService.contentResolver) }
                if (call != null) {
                    call.enqueue(
                        PhotoUploadCallback(this, key),
                        ApiErrorCallback(this, 2)
                    )
                } else {
                    // A missing or unreadable photo is reported for that photo only, and the loop goes on with the
                    // rest.
                    service?.onStepFailed(this.data, "사진이 삭제되었거나 없습니다.")
                }
            }
        }
        // Returns at once, and upload results arrive later through the callbacks.
        return this.data
    }

}
