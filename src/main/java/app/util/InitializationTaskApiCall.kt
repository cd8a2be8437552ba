/*
 * Sets the notification delegate to the named package or clears it. It then completes the task
 * source in finally, so anything waiting on the task finishes even when the system call throws.
 */
package app.util

import android.app.NotificationManager
import android.content.Context
import com.google.android.gms.tasks.TaskCompletionSource

/**
 * Turns proxying of notifications through Play services on or off (API 29+) and marks it done.
 */
class InitializationTaskApiCall(
    private val context: Context,
    private val enabled: Boolean,
    private val source: TaskCompletionSource<Void>
) : Runnable {
    override fun run() {
        try {
            val manager = context.getSystemService(NotificationManager::class.java)
            manager.notificationDelegate = if (enabled) "com.google.android.gms" else null
        } finally {
            source.trySetResult(null)
        }
    }
}
