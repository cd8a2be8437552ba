package kotlinx.coroutines

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.internal.DispatchedContinuation
import kotlinx.coroutines.internal.InlineList

/**
 * Completion node whose behaviour depends on [classId]:
 * 0 cancels the [CancellableContinuationImpl] held in [child],
 * 1 invokes the handler held in [child] with the cause,
 * any other value resumes the await continuation held in [child] with the final state of [job].
 */
internal class ChildContinuation(
    @JvmField val child: Any?,
    @JvmField val classId: Int
) : JobNode() {

    /**
     * Only the cancelling node (0) runs as soon as the job starts cancelling; the other kinds run
     * on final completion.
     */
    override val onCancelling get() = when (classId) {
        0 -> true
        1 -> false
        else -> false
    }

    override fun invoke(cause: Throwable?) { when (classId) {
        0 -> {
            val continuation = this@ChildContinuation.child as CancellableContinuationImpl<*>
            val cancelCause = continuation.getContinuationCancellationCause(job)
            if (continuation.isReusable) {
                val delegate = continuation.delegate as DispatchedContinuation<*>
                val reusable = delegate._reusableCancellableContinuation
                // Retry until the shared slot is moved from a state read in this pass; a failed
                // compareAndSet means another thread changed it.
                while (true) {
                    val state = reusable.value
                    if (state == InlineList.REUSABLE_CLAIMED) {
                        // The continuation is claimed: store the cause and leave the cancellation for later
                        if (reusable.compareAndSet(InlineList.REUSABLE_CLAIMED, cancelCause)) return
                        // The claimed marker was replaced in the meantime, so read the slot again.
                        continue
                    }
                    // A cause is already stored
                    if (state is Throwable) return
                    // Release the reference and cancel right away
                    if (reusable.compareAndSet(state, null)) break
                }
            }
            continuation.cancel(cancelCause)
            if (!continuation.isReusable) {
                continuation.detachChild()
            }
        }
        1 -> {
            @Suppress("UNCHECKED_CAST")
            (this@ChildContinuation.child as (Throwable?) -> Unit).invoke(cause)
        }
        else -> {
            // This kind is not onCancelling, so it runs after completion and the job state here is
            // final.
            val state = this@ChildContinuation.job.state
            @Suppress("UNCHECKED_CAST")
            val continuation = this@ChildContinuation.child as JobSupport.AwaitContinuation<Any?>
            // An exceptional final state resumes the waiter with its cause; any other state is
            // unboxed first.
            if (state is CompletedExceptionally)
                continuation.resumeWithException(state.cause)
            else
                continuation.resume(state.unboxState())
        }
    } }
}
