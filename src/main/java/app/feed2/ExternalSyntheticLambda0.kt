/*
 * Runs one of several unrelated small tasks, chosen by classId and applied to the target it was
 * built with. VideoEndBridge posts case 0 to the main looper to leave fullscreen video. The other
 * cases update a process lifecycle, run a critical section on an event store, persist a queue to
 * preferences, or time out a service bind request. Each case casts the target to the type it
 * expects, so a target of the wrong type for its classId throws ClassCastException when run. A
 * classId outside 0 to 5 does nothing.
 */
package app.feed2

import android.content.SharedPreferences
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.ViewModelLazy
import com.google.android.datatransport.cct.`CctTransportBackend$$ExternalSyntheticLambda0`
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore
import com.google.firebase.messaging.WithinAppServiceConnection
import com.navercorp.nng.android.sdk.api.ApiCallback
import com.navercorp.nng.android.sdk.ui.webkit.VideoEnabledWebView
import java.util.ArrayDeque

// Shared Runnable for several small tasks; classId selects the task run on target.
class ExternalSyntheticLambda0(val target: Any, val classId: Int) : Runnable {

    override fun run() {
        when (classId) {
            0 -> {
                // Calls onHideCustomView on the view's chrome client only when it is set.
                val view = target as VideoEnabledWebView
                val client = view.chromeClient
                if (client != null) {
                    client.onHideCustomView()
                }
            }
            1 -> {
                // nothing to do
            }
            2 -> {
                val owner = target as ProcessLifecycleOwner
                val resumedCounter = owner.resumedCounter
                val registry = owner.registry
                // ON_PAUSE is dispatched only when no activity is resumed, and pauseSent records
                // it so the stop check below can require it.
                if (resumedCounter == 0) {
                    owner.pauseSent = true
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
                }
                // ON_STOP needs both no started activity and a pause already recorded, whether in
                // this run or an earlier one, so a STOP sent here always follows a recorded PAUSE.
                if (owner.startedCounter == 0 && owner.pauseSent) {
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
                    owner.stopSent = true
                }
            }
            3 -> {
                val initializer = target as WorkInitializer
                val lambda = `CctTransportBackend$$ExternalSyntheticLambda0`(initializer, 5)
                (initializer.guard as SQLiteEventStore).runCriticalSection(lambda)
            }
            4 -> {
                val lazy = target as ViewModelLazy<*>
                // Runs under the deque's monitor, so writers that synchronize on the same deque
                // cannot change it while it is being joined.
                synchronized(lazy.extrasProducer as ArrayDeque<*>) {
                    val editor = (lazy.viewModelClass as SharedPreferences).edit()
                    val storeProducer = lazy.storeProducer as String
                    val builder = StringBuilder()
                    // Each entry is followed by the factoryProducer string, including the last
                    // one: entries a and b with a comma give "a,b,". The result is stored under
                    // the storeProducer key with a synchronous commit.
                    for (s in lazy.extrasProducer as ArrayDeque<String>) {
                        builder.append(s)
                        builder.append(lazy.factoryProducer as String)
                    }
                    editor.putString(storeProducer, builder.toString()).commit()
                }
            }
            5 -> {
                val request = target as WithinAppServiceConnection.BindRequest
                Log.w(
                    "FirebaseMessaging",
                    "Service took too long to process intent: " + request.intent.action + " finishing."
                )
                // Completes the bind request's task with null; trySetResult does nothing if the
                // task has already completed.
                request.taskCompletionSource.trySetResult(null)
            }
        }
    }
}
