/*
 * Acts as a UI-thread API callback for two unrelated responses, and the private kind chosen by the
 * constructor decides which branch runs. With kind 0, it reads a photo upload result list for a
 * PhotoUploadTask and checks the first entry's result code. On success it copies the photo's URL,
 * size and dimensions into the draft's writeParam and calls onStepDone; otherwise it calls
 * onStepFailed with a message. With kind 1, it stores the received Boards on a FeedListFragment
 * and then invokes the saved function.
 */
package app.article

import com.navercorp.nng.android.sdk.api.ApiCallbackForUiThread
import com.navercorp.nng.android.sdk.api.entity.community.Boards
import com.navercorp.nng.android.sdk.api.entity.community.PhotoMetadata
import com.navercorp.nng.android.sdk.api.entity.photo.PhotoUploadResponse
import app.draft.ObleRexDraft
import app.draft.PostingPhase
import app.feed.FeedListFragment
import java.io.Serializable
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/**
 * API 응답에 대한 콜백 클래스
 *
 * 1. [PhotoUploadTask]의 사진 업로드 응답을 처리한다.
 *    업로드 성공 시 사진 메타데이터를 글 정보에 담고 다음 단계로 넘기며, 실패 시 실패 메시지와 함께 서비스에 알린다.
 * 2. [FeedListFragment]의 게시판 목록 응답을 전달하고 완료 함수를 호출한다.
 *
 * @param task     {@code PhotoUploadTask}
 * @param key      해당 사진을 사진 목록에서 구분하기 위한 키
 *
 */
class PhotoUploadCallback private constructor(private val kind: Int, val target: Any, val payload: Serializable): ApiCallbackForUiThread<Any?>() {

    /**
     * Kind 0: the payload is the photo's key in the draft's photos map.
     */
    constructor(task: PhotoUploadTask, key: String): this(0, task, key)
    /**
     * Kind 1: the function must actually be a Lambda, or this cast throws.
     */
    constructor(fragment: FeedListFragment, function: Function0<*>): this(1, fragment, function as Lambda<*>)

    override fun onSuccess(body: Any?) {
        when(kind) {
            0 -> {
                val body = body as List<PhotoUploadResponse>
                val task = target as PhotoUploadTask
                // A cancelled draft gets no report at all, and super.onSuccess is skipped too.
                if (task.data.state !== PostingPhase.CANCEL) {
                    val uploadCount = body.size
                    val service = task.service
                    if (uploadCount > 0) {
                        // Only the first response is examined, even if the list holds several.
                        when (body[0].resultCode) {
                            0 -> {
                                val feedDraft = task.data as ObleRexDraft
                                task.photoAware = feedDraft
                                // Removing the key keeps this photo from being uploaded again.
                                task.photoAware.photos.remove(payload as String?)
                                val metadata = PhotoMetadata(
                                    body[0].url,
                                    body[0].width,
                                    body[0].height,
                                    body[0].fileSize
                                )
                                task.photoAware.writeParam.imageUrl = metadata.imageUrl
                                task.photoAware.writeParam.imageWidth = metadata.imageWidth
                                task.photoAware.writeParam.imageHeight = metadata.imageHeight
                                task.photoAware.writeParam.imageSize = metadata.imageSize
                                /*메타데이터를 글 정보에 저장해둔다*/
                                service?.onStepDone(task.data) /*글 포스팅 단계로 넘김*/
                            }
                            20301,
                            30001 -> {
                                service?.onStepFailed(task.data, "지원하는 이미지 포멧이 아닙니다.")
                            }
                            20304 -> {
                                service?.onStepFailed(task.data, "파일 사이즈가 너무 큽니다.")
                            }
                            else -> {
                                service?.onStepFailed(task.data, "사진 업로드에 실패했습니다.")
                            }
                        }
                    } else {
                        // An empty response list counts as a failed upload.
                        service?.onStepFailed(task.data, "사진 업로드에 실패했습니다.")
                    }
                    // Runs after either the success or the failure report, but only when the draft
                    // is not cancelled.
                    super.onSuccess(body)
                }
            }
            else -> {
                val body = body as Boards
                // Here super.onSuccess runs before the boards are stored and the function is
                // invoked.
                super.onSuccess(body)

                (target as FeedListFragment).boards = body
                (payload as Function0<*>).invoke()

            }
        }
    }
}
