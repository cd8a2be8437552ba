/*
 * Turns a failed API call into a failure report for whatever object the integer tag says the
 * target is. Every branch first runs the base handler's onErrors and then casts target to the type
 * that tag implies, so a target that does not match its tag throws ClassCastException. Tags 0 and
 * 3 call back a function, tags 1 and 2 report a failed step for a posting task's draft, and any
 * other tag shows an error panel with a retry button on a BannerFragment.
 */
package nng.sdk.support

import android.view.View
import android.widget.TextView
import app.article.PhotoUploadTask
import app.article.PostArticleTask
import com.navercorp.nng.android.sdk.R
import com.navercorp.nng.android.sdk.api.exception.ApiCallExceptionHandler
import app.feed.BannerFragment
import app.feed.BannerClickListener

/**
 * Error callback whose handling of the error depends on [classId].
 */
class ApiErrorCallback(
    @JvmField val target: Any?,
    @JvmField val classId: Int
) : ApiCallExceptionHandler() {

    /**
     * A bare no-argument function is paired with tag 3, the branch that calls it with no
     * arguments.
     */
    constructor(function: () -> Unit) : this(function, 3)

    override fun onErrors(errorCode: Int, subErrorCode: Int, errorMessage: String) {
        when (classId) {
            0 -> {
                super.onErrors(errorCode, subErrorCode, errorMessage)
                // Tag 0 expects a one-Boolean callback and passes false to signal failure.
                @Suppress("UNCHECKED_CAST")
                (target as (Boolean) -> Unit).invoke(false)
            }
            1 -> {
                super.onErrors(errorCode, subErrorCode, errorMessage)
                val task = target as PostArticleTask
                task.service?.onStepFailed(task.draft, errorMessage)
            }
            2 -> {
                super.onErrors(errorCode, subErrorCode, errorMessage)
                val task = target as PhotoUploadTask
                // A task without a service stops here, after the base handling, and reports
                // nothing.
                val service = task.service ?: return
                // Fall back to a default message when none was given
                val message = if (errorMessage.length == 0) "\uc0ac\uc9c4 \uc5c5\ub85c\ub4dc\uc5d0 \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4." else errorMessage
                // A non-empty error message is passed on unchanged, and an empty one is replaced
                // by the built-in text.
                service.onStepFailed(task.draft, message)
            }
            3 -> {
                super.onErrors(errorCode, subErrorCode, errorMessage)
                @Suppress("UNCHECKED_CAST")
                (target as () -> Unit).invoke()
            }
            else -> {
                // Every tag outside 0 to 3 lands here, so the target must be a BannerFragment.
                super.onErrors(errorCode, subErrorCode, errorMessage)
                val fragment = target as BannerFragment
                fragment.errorContainer?.visibility = View.VISIBLE
                val errorContainer = fragment.errorContainer
                // With no error container the panel is neither shown nor wired, and only the base
                // handling has run.
                if (errorContainer != null) {
                    // The retry listener is built with tag 0 and bound to the same fragment.
                    val listener = BannerClickListener(fragment, 0)
                    errorContainer.findViewById<TextView>(R.id.common_view_api_error_tv)?.text = errorMessage
                    errorContainer.findViewById<View>(R.id.common_view_api_error_retry_fl)?.setOnClickListener(listener)
                }
            }
        }
    }
}
