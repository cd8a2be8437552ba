/*
 * Runs postings on a background HandlerThread. Each start intent either cancels a draft's posting
 * or sends the draft to PostingHandler as a message. onStepDone and handleRejectedDraft move the
 * draft to its next step and queue it again. onStepFailed and cancelPosting end the posting and
 * queue a FAIL or CANCEL event on the same handler. runningTasks and each draft's state are shared
 * by all of these callbacks.
 */
package com.navercorp.nng.android.sdk.upload

import android.app.Service
import android.content.Intent
import android.os.Handler
import android.os.HandlerThread
import android.os.IBinder
import android.os.Message
import app.article.PostingState
import app.draft.BaseWriteDraft
import app.draft.ObleRexDraft
import app.draft.PostingPhase
import posting.PostingEvent
import posting.PostingHandler
import posting.PostingResult
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/**
 * Posts a written article step by step (its draft's steps: photo upload, then the article) and
 * tells the write screen how it goes. Started with the draft under PARAM_STEP_DATA; the action
 * PARAM_POSTING_SERVICE_ACTION 2 cancels that draft's posting.
 */
class NNGStepwiseTaskService : Service() {
    /** The step running for each draft, by the draft's task id. */
    val runningTasks: MutableMap<Int, PostingState> = HashMap()

    /**
     * Drafts to run and PostingEvent results both go onto this one handler as Message.obj, so they
     * share a single queue and arrive in the order they were sent.
     */
    lateinit var eventHandler: Handler

    /**
     * A single thread, so tasks submitted here run one at a time in submission order.
     */
    val taskExecutor: Executor = Executors.newSingleThreadExecutor()
    private lateinit var thread: HandlerThread

    override fun onCreate() {
        super.onCreate()
        // The thread must be started before its looper is read; the handler then delivers on this
        // background thread, not the main thread.
        thread = HandlerThread("NNGStepwiseTaskService").also { it.start() }
        eventHandler = PostingHandler(this, thread.looper)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A null intent, or one without a draft, does nothing.
        @Suppress("DEPRECATION")
        val draft = intent?.getParcelableExtra<ObleRexDraft>(PARAM_STEP_DATA) ?: return START_NOT_STICKY
        // Any action other than 2 starts the posting, including a missing extra, which is read as
        // 0.
        if (intent.getIntExtra(PARAM_POSTING_SERVICE_ACTION, 0) == 2) {
            cancelPosting(draft)
        } else {
            run(draft)
        }
        // START_NOT_STICKY means that if the process is killed, the system does not restart the
        // service to deliver the posting again.
        return START_NOT_STICKY
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onDestroy() {
        // quitSafely lets messages that are already due finish before the looper stops; messages
        // due later are dropped.
        thread.quitSafely()
        super.onDestroy()
    }

    private fun run(draft: BaseWriteDraft) {
        eventHandler.sendMessage(Message.obtain().also { it.obj = draft })
    }

    private fun send(result: PostingResult, draft: BaseWriteDraft, errorMessage: String?) {
        val event = PostingEvent()
        event.result = result
        event.postingData = draft as? ObleRexDraft
        event.errorMessage = errorMessage
        eventHandler.sendMessage(Message.obtain().also { it.obj = event })
    }

    /** A step is starting: counts the photos to upload. */
    fun onStepStarted(draft: BaseWriteDraft) {
        // uploadCount is reset to the photo count each time any step starts, not only the first
        // one.
        if (draft is ObleRexDraft) draft.uploadCount = draft.photos.size
    }

    /** A step failed: the posting stops and the write screen gets [message]. */
    fun onStepFailed(draft: BaseWriteDraft, message: String) {
        // A second failure, or a failure after cancelPosting, returns here, so the write screen is
        // told only once.
        if (draft.state == PostingPhase.CANCEL) return
        draft.state = PostingPhase.CANCEL
        // Removes by currentStep, the same key cancelPosting uses, so a later cancel finds no task
        // to cancel.
        runningTasks.remove(draft.currentStep)
        send(PostingResult.FAIL, draft, message)
    }

    /** The current step is done: moves the draft on to its next step. */
    fun onStepDone(draft: BaseWriteDraft) {
        runningTasks.remove(draft.currentStep)
        // indexOf returns -1 when the state is not in steps, so next becomes 0 and the draft
        // starts again at its first step. With two steps and the state at the second, next is 2,
        // which lies outside 0 until 2, so the state becomes DONE.
        val next = draft.steps.indexOf(draft.state) + 1
        draft.state = if (next in 0 until draft.steps.size) draft.steps[next] as PostingPhase else PostingPhase.DONE
        // Reaching DONE sends nothing from this class; only failure and cancel queue an event
        // here.
        if (draft.state != PostingPhase.DONE) run(draft)
    }

    /** A step that has nothing to do for this draft (a post without photo) is skipped. */
    fun handleRejectedDraft(draft: BaseWriteDraft) = onStepDone(draft)

    fun cancelPosting(draft: BaseWriteDraft) {
        // If a step task is running, its draft is marked CANCEL first and the task is cancelled
        // without interrupting its thread. The CANCEL event is sent even when no task was running.
        runningTasks.remove(draft.currentStep)?.let {
            it.data.state = PostingPhase.CANCEL
            it.cancel(false)
        }
        draft.state = PostingPhase.CANCEL
        send(PostingResult.CANCEL, draft, null)
    }

    companion object {
        const val PARAM_STEP_DATA = "PARAM_STEP_DATA"
        const val PARAM_POSTING_SERVICE_ACTION = "PARAM_POSTING_SERVICE_ACTION"
    }
}
