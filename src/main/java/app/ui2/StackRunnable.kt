/*
 * Carries two untyped items and a class id, and on run casts the items and performs the task the
 * id selects. Ids 0 and 15, and any id without its own case, apply a StackSlot filled by a
 * callback to a FragmentStackManager, pushing or replacing records and showing or hiding views.
 * The other ids complete futures, providers, downloads, notifications and similar tasks. The
 * secondary constructors fix the id to 4 for combined futures and to 0 for stack callbacks, so the
 * item order must match the chosen case.
 */
package app.ui2

import android.app.job.JobParameters
import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.StrictMode
import android.util.Log
import android.view.View
import androidx.concurrent.futures.AbstractResolvableFuture
import androidx.profileinstaller.ProfileInstallerInitializer
import androidx.profileinstaller.`ProfileInstallerInitializer$$ExternalSyntheticLambda1`
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.gms.internal.ads.zzfh
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.common.base.Joiner
import com.google.common.collect.ImmutableCollection
import com.google.common.util.concurrent.CombinedFuture
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import com.google.firebase.components.LazySet
import com.google.firebase.components.OptionalProvider
import com.google.firebase.concurrent.CustomThreadFactory
import com.google.firebase.concurrent.DelegatingScheduledFuture
import com.google.firebase.events.Event
import com.google.firebase.events.EventHandler
import com.google.firebase.inject.Provider
import com.google.firebase.messaging.ImageDownload
import com.navercorp.nng.android.sdk.FragmentReplaceAction
import com.navercorp.nng.android.sdk.api.ApiCallback
import com.navercorp.nng.android.sdk.ui.custom.IndicatorView
import com.unity.androidnotifications.UnityNotificationManager
import java.util.Random
import java.util.concurrent.Callable
import java.util.concurrent.ExecutionException
import net.codestage.actk.androidnative.CodeHashCallback
import net.codestage.actk.androidnative.CodeHashGenerator

/**
 * Runs one of several unrelated tasks, selected by [classId], on the two captured items.
 */
class StackRunnable(private val classId: Int, private val item1: Any?, val item2:Any?) : Runnable {

    /**
     * Id 4 expects the combined future as item1 and the input future as item2.
     */
    constructor(future: CombinedFuture<*>, future1: ListenableFuture<*>, i: Int) : this(4, future, future1)

    constructor(stack: FragmentStackManager, run: (StackSlot) -> Unit) : this(0, stack, run)

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (classId) {
            0 -> {
                val stack = item1 as FragmentStackManager
                val run = item2 as (StackSlot) -> Unit

                val slot = StackSlot(stack)
                // The callback fills the slot's actions, view and record, and nothing is applied
                // to the stack until it returns.
                run(slot)
                val actions = slot.actions
                // Queued slot actions run in insertion order before views or records are touched,
                // then the list is cleared so the slot keeps no stale actions.
                for (action in actions) {
                    action.invoke()
                }
                actions.clear()
                val view = slot.view
                // Views with an empty tag name are neither shown nor registered, and a new view is
                // made visible only when a record already sits on the stack.
                if (view != null && view.tagName.length > 0) {
                    if (stack.currentRecord() != null) {
                        view.visibility = View.VISIBLE
                        view.onShow()
                        view.viewPagerCallback?.let { cb ->
                            val indicator = cb as IndicatorView
                            // An indicator with zero pages is hidden; one with three pages is
                            // shown.
                            if (indicator.indicatorCount <= 0) {
                                indicator.visibility = View.GONE
                            } else {
                                indicator.visibility = View.VISIBLE
                            }
                        }
                    }
                    stack.fragmentViews[view.tagName] = view
                }
                val removal = slot.record
                // The previous top view is hidden before the new record is pushed, so only the new
                // top stays visible; listeners then receive the pushed record through
                // onItemRemoved.
                if (removal != null) {
                    val topRecord = stack.currentRecord()
                    if (topRecord != null) {
                        topRecord.view?.let { willBeHiddenView ->
                            willBeHiddenView.visibility = View.GONE
                            willBeHiddenView.onHide()
                            willBeHiddenView.viewPagerCallback?.let { cb ->
                                (cb as IndicatorView).visibility = View.GONE
                            }
                            willBeHiddenView.visibility = View.GONE
                        }
                    }
                    stack.backStack.push(removal)
                    stack.backStack.size
                    stack.listeners.forEach { listener -> listener.onItemRemoved(removal) }
                }
                // The slot drops its view reference once the view is stored in the map.
                slot.view = null
            }
            1 -> (item1 as zzfh).onFontRetrieved(item2 as Typeface)
            // The delay is 5000 ms plus a random 0 to 999, for example 5000 + 420 = 5420 ms; from
            // API 28 on, an async main-thread handler is used.
            2 -> {
                val handler = if (Build.VERSION.SDK_INT >= 28) {
                    ProfileInstallerInitializer.Handler28Impl.createAsync(Looper.getMainLooper())
                } else {
                    Handler(Looper.getMainLooper())
                }
                val extraDelay = Random().nextInt(Math.max(1000, 1))
                handler.postDelayed(
                    `ProfileInstallerInitializer$$ExternalSyntheticLambda1`(item2 as Context, 0),
                    (extraDelay + 5000).toLong()
                )
            }
            3 -> (item1 as JobInfoSchedulerService).jobFinished(item2 as JobParameters, false)
            // A cancelled input cancels the combined future without interrupting and drops its
            // input list. Otherwise getDone rethrows any failure, which is unwrapped from
            // ExecutionException before it is reported. The finally block decrements the count on
            // every path.
            4 -> {
                val future = item2 as ListenableFuture<*>
                val combined = item1 as CombinedFuture<*>
                try {
                    if (future.isCancelled) {
                        combined.futures = null
                        combined.cancel(false)
                    } else {
                        try {
                            Futures.getDone(future)
                        } catch (e: ExecutionException) {
                            combined.handleException(e.cause)
                        } catch (e: Throwable) {
                            combined.handleException(e)
                        }
                    }
                } finally {
                    combined.decrementCountAndMaybeComplete(null)
                }
            }
            // Decrements the pending count with the given collection, which may be null.
            5 -> (item1 as CombinedFuture<*>).decrementCountAndMaybeComplete(item2 as ImmutableCollection<*>?)
            6 -> {
                val provider = item1 as OptionalProvider<Any?>
                val delegate = item2 as Provider<Any?>
                // A delegate that is already installed means provide() ran before, so a second
                // call fails.
                if (provider.delegate !== OptionalProvider.EMPTY_PROVIDER) {
                    throw IllegalStateException("provide() can be called only once.")
                }
                // The handler is cleared in the same locked step that installs the delegate, and is
                // then handed the delegate outside the lock.
                val pending = synchronized(provider) {
                    val handler = provider.handler
                    provider.handler = null
                    provider.delegate = delegate
                    handler
                }
                pending?.handle(delegate)
            }
            7 -> {
                val set = item1 as LazySet<Any?>
                val provider = item2 as Provider<Any?>
                // Under the set's lock, a provider is queued while the set is still unresolved and
                // is resolved and added at once after that.
                synchronized(set) {
                    if (set.actualSet == null) {
                        set.providers.add(provider)
                    } else {
                        set.actualSet.add(provider.get())
                    }
                }
            }
            // The entry's key is the handler, and the event is delivered on the current thread.
            8 -> ((item1 as Map.Entry<*, *>).key as EventHandler<Any?>).handle(item2 as Event<Any?>)
            9 -> {
                // The thread priority and, when set, the strict-mode policy apply to the current
                // thread before the wrapped runnable runs on it.
                val factory = item1 as CustomThreadFactory
                android.os.Process.setThreadPriority(factory.priority)
                val policy = factory.policy
                if (policy != null) {
                    StrictMode.setThreadPolicy(policy)
                }
                (item2 as Runnable).run()
            }
            10 -> {
                val callable = item1 as Callable<*>
                // The target future is read from the Joiner's separator and cast, so item2 must
                // hold one there.
                val future: AbstractResolvableFuture<Any?> =
                    (item2 as Joiner).separator as DelegatingScheduledFuture<Any?>
                // Only Exception subclasses are captured into the future; an Error escapes run.
                try {
                    future.set(callable.call())
                } catch (e: Exception) {
                    future.setException(e)
                }
            }
            11 -> {
                val source = item2 as TaskCompletionSource<Any?>
                val download = item1 as ImageDownload
                // The download blocks this thread, and its result or exception completes the task
                // source.
                try {
                    source.setResult(download.blockingDownload())
                } catch (e: Exception) {
                    source.setException(e)
                }
            }
            13 -> {
                val manager = item1 as UnityNotificationManager
                val id = item2 as Int
                // A null builder means the stored notification for this id cannot be rebuilt, so
                // it is logged and not sent.
                val builder = manager.deserializeNotificationBuilder(id)
                if (builder == null) {
                    Log.e("UnityNotifications", "Failed to recover builder, can't send notification")
                } else {
                    manager.notify(builder, id)
                }
            }
            // A non-null error text goes to OnError; otherwise the build path, paths, hashes and
            // summary hash go to OnSuccess.
            14 -> (item1 as CodeHashGenerator.HashCalculationResult).run {
                errorText?.let {
                    (item2 as CodeHashCallback).OnError(it)
                } ?:(item2 as CodeHashCallback).OnSuccess(buildPath,paths,hashes,summaryHash)
            }
            else -> {
                // This branch is reached by id 15 from runWhenStartedAction and by any id without
                // its own case.
                val stack = item1 as FragmentStackManager
                val run = item2 as FragmentReplaceAction
                val slot = StackSlot(stack)
                run(slot)
                val actions = slot.actions
                for (action in actions) {
                    action.invoke()
                }
                actions.clear()
                val view = slot.view
                val fragmentViews = stack.fragmentViews
                if (view != null && view.tagName.length > 0) {
                    if (stack.currentRecord() != null) {
                        view.visibility = View.VISIBLE
                        view.onShow()
                        view.viewPagerCallback?.let { cb ->
                            val indicator = cb as IndicatorView
                            if (indicator.indicatorCount <= 0) {
                                indicator.visibility = View.GONE
                            } else {
                                indicator.visibility = View.VISIBLE
                            }
                        }
                    }
                    fragmentViews[view.tagName] = view
                }
                val removal = slot.record
                // The back stack must not be empty here, since peek throws EmptyStackException.
                if (removal != null) {
                    val popped = stack.backStack
                    // The top record is replaced only when it has a view.
                    val willBeHiddenView = popped.peek().view
                    val stacks = stack.listeners
                    if(willBeHiddenView !=null){
                        // The replaced record is removed from the view map under its toString key.
                        // Listeners get it through onItemAdded before the new record is pushed and
                        // reported through onItemRemoved.
                        val willBeVisibleRemoval = popped.pop()
                        willBeHiddenView.visibility = View.GONE
                        willBeHiddenView.onHide()
                        willBeHiddenView.viewPagerCallback?.let { cb ->
                            (cb as IndicatorView).visibility = View.GONE
                        }
                        fragmentViews.remove(willBeVisibleRemoval.toString())
                        popped.size
                        stacks.forEach {
                                listener -> listener.onItemAdded(willBeVisibleRemoval)
                        }
                    }
                    popped.push(removal)
                    popped.size
                    stacks.forEach { listener ->
                        listener.onItemRemoved(removal)
                    }
                }
                slot.view = null
            }
        }
    }
}
