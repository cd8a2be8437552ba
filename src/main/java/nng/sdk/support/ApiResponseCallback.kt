/*
 * Handles a successful API response by casting it to the type the integer tag implies and passing
 * it on to the target. Each branch calls the base onSuccess before its own work. Tag 0 stores the
 * returned user and calls back with true. Tag 1 attaches the write response to the task's draft,
 * then broadcasts the result, posts a PostingEvent to the service's handler and drops finished
 * tasks. Tags 2 and above hand a JackpotResponse to one of two jackpot callbacks.
 */
package nng.sdk.support

import android.content.Intent
import android.os.Message
import app.article.PostArticleTask
import com.navercorp.nng.android.core.api.entity.JackpotResponse
import com.navercorp.nng.android.core.jackpot.KeptEventSentCallback
import com.navercorp.nng.android.core.jackpot.KeptEventsResendCallback
import com.navercorp.nng.android.sdk.api.ApiCallbackForUiThread
import com.navercorp.nng.android.sdk.api.entity.community.FeedWriteResponse
import com.navercorp.nng.android.sdk.api.entity.community.SimpleUser
import com.navercorp.nng.android.sdk.ActivityState
import app.draft.ObleRexDraft
import app.draft.PostingPhase
import posting.PostingEvent
import posting.PostingResult

/**
 * Success callback whose handling of the response depends on [classId].
 */
class ApiResponseCallback(
    @JvmField val target: Any?,
    @JvmField val classId: Int
) : ApiCallbackForUiThread<Any>() {
    override fun onSuccess(response: Any) {
        when (classId) {
            0 -> {
                val user = response as SimpleUser
                super.onSuccess(user)
                // The user is stored before the callback runs, so code reached from the callback
                // can read ActivityState.user.
                ActivityState.user = user
                @Suppress("UNCHECKED_CAST")
                (target as (Boolean) -> Unit).invoke(true)
            }
            1 -> {
                val writeResponse = response as FeedWriteResponse
                super.onSuccess(writeResponse)
                val task = target as PostArticleTask
                // The draft must be an ObleRexDraft, or the cast on the next line throws.
                val draft = task.draft
                (draft as ObleRexDraft).obleRexResponse = writeResponse
                val service = task.service
                // Without a service the response is still saved on the draft, but no broadcast or
                // event goes out.
                if (service != null) {
                    val event = PostingEvent()
                    event.draft = draft
                    event.result = PostingResult.SUCCESS
                    // Announce the finished posting to receivers
                    val intent = Intent("navergame.sdk.posting." + PostingResult.SUCCESS)
                    // The action name is the prefix joined with PostingResult.SUCCESS's string
                    // form, and receivers read the draft from the postingData extra.
                    intent.putExtra("postingData", draft)
                    service.baseContext.sendBroadcast(intent)
                    // The event travels as the obj of a pooled Message, so the service's handler
                    // consumes it on its own looper thread.
                    val message = Message.obtain()
                    message.obj = event
                    service.eventHandler.sendMessage(message)
                    // Only a draft in the DONE phase is removed from service.runningTasks; any other draft
                    // stays there.
                    if (draft.phase == PostingPhase.DONE) {
                        service.runningTasks.remove(draft.taskId)
                    }
                }
            }
            // Tag 2 resends kept events, and every tag from 3 up reports a single sent event. Both
            // expect a JackpotResponse.
            2 -> {
                val jackpot = response as JackpotResponse
                super.onSuccess(jackpot)
                (target as KeptEventsResendCallback).invoke(jackpot)
            }
            else -> {
                val jackpot = response as JackpotResponse
                super.onSuccess(jackpot)
                (target as KeptEventSentCallback).invoke(jackpot)
            }
        }
    }
}
