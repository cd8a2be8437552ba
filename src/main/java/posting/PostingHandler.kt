/*
 * Runs on a looper thread and handles two kinds of message. PostingEvent objects are rebroadcast
 * as an Intent carrying their result, data and error extras. Drafts are advanced by phase: a task
 * suited to the phase is created and stored in the service's runningTasks under the draft's
 * current step. If the task accepts the draft, a GOING event is queued on the service's
 * eventHandler and the task then runs on the service's executor.
 */
package posting

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.Message
import app.article.PhotoUploadTask
import app.article.PostArticleTask
import app.article.PostingState
import app.draft.BaseWriteDraft
import app.draft.ObleRexDraft
import app.draft.PostingPhase
import com.navercorp.nng.android.sdk.upload.NNGStepwiseTaskService

class PostingHandler(val service: NNGStepwiseTaskService, looper: Looper) : Handler(looper) {
    override fun handleMessage(msg: Message) {
        val obj = msg.obj

        if (obj is PostingEvent) {
            service.baseContext.sendBroadcast(Intent("navergame.sdk.posting.event").apply {
                putExtra("broadType", obj.result)
                putExtra("postingData", obj.postingData)
                putExtra("errorMessage", obj.errorMessage)
            })
        } else if (obj is BaseWriteDraft) {
            val draft: BaseWriteDraft = obj
            // dead 체크
            if (draft.state == PostingPhase.DONE || draft.state == PostingPhase.CANCEL)
                return

            // draft 상태에 따라 다른 일을 하고,
            var anonymousTask: PostingState? = null

            when (draft.state) {
                PostingPhase.PHOTO_UPLOAD -> {
                    anonymousTask = PhotoUploadTask(service, draft.state)
                    service.runningTasks[draft.currentStep] = anonymousTask
                }
                PostingPhase.API_CALL -> {
                    anonymousTask = PostArticleTask(service)
                    service.runningTasks[draft.currentStep] = anonymousTask
                }
                else -> {
                    // Any phase without a task here is marked CANCEL before cancelPosting, so
                    // later messages for this draft stop at the check above.
                    draft.state = PostingPhase.CANCEL
                    service.cancelPosting(draft)
                }
            }

            if (anonymousTask != null && anonymousTask.accepts(draft)) {
                val event = PostingEvent()
                // Throws ClassCastException for a draft that is not a ObleRexDraft.
                event.postingData = draft as ObleRexDraft
                event.result = PostingResult.GOING

                val msg = Message.obtain()
                msg.obj = event

                service.eventHandler.sendMessage(msg)

                anonymousTask.executeOnExecutor(
                    service.taskExecutor,
                    draft
                )
            } else if (anonymousTask != null)
                // A task that rejects the draft stays in runningTasks, and the draft goes to
                // handleRejectedDraft instead of running.
                service.handleRejectedDraft(draft)
        }
    }
}
