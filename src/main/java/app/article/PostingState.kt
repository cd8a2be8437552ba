/*
 * Base for the background steps that post a draft; the task runs prepare() on the UI thread before
 * any background work starts.
 */
package app.article

import android.os.AsyncTask
import app.draft.BaseWriteDraft
import com.navercorp.nng.android.sdk.upload.NNGStepwiseTaskService

/**
 * One step of posting a draft, run in the background by [service]: a step takes the draft only
 * when accepts() says so.
 */
@Suppress("DEPRECATION")
abstract class PostingState(@JvmField val service: NNGStepwiseTaskService?) :
    AsyncTask<BaseWriteDraft, Void, BaseWriteDraft>() {
    /**
     * Must be assigned before draft is read; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var data: BaseWriteDraft

    val draft: BaseWriteDraft
        get() = data

    abstract fun accepts(draft: BaseWriteDraft): Boolean

    abstract fun prepare()

    override fun onPreExecute() {
        prepare()
    }
}
