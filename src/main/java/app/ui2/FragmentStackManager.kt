/*
 * Holds a back stack of records, a map of views keyed by tag name, listeners and a queue of
 * deferred runnables, and ties them to a lifecycle. Stack changes arrive as callbacks wrapped in
 * StackRunnable. Each one runs at once when the lifecycle is at least STARTED and is queued
 * otherwise. Lifecycle callbacks pass show, hide and detach calls to the view of the top record.
 * On destroy, the views are detached and the collections are emptied.
 */
package app.ui2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.navercorp.nng.android.sdk.FragmentReplaceAction
import com.navercorp.nng.android.sdk.LoungeUtils
import java.util.HashMap
import java.util.Stack

/**
 * Keeps the back stack of records and their views; actions are deferred until the lifecycle is started.
 */
@Suppress("unused")
class FragmentStackManager(
    val lifecycle: LifecycleRegistry
) : FragmentLifecycleObserver {
    /**
     * StackRunnable notifies these listeners after a record is pushed onto the stack or replaces
     * the top record.
     */
    val listeners = ArrayList<ItemCallback>()
    val fragmentViews = HashMap<String, BaseStackView>()
    val backStack = Stack<StackRecord>()
    /**
     * Runnables queued while the lifecycle is below STARTED; onDestroy discards them together with
     * the stack and the view map.
     */
    val pendingActions = Stack<Runnable>()

    fun addObserver(listener: ItemCallback) {
        listeners.add(listener)
    }

    /**
     * The lambda receives a fresh StackSlot, and class id 0 in StackRunnable applies whatever the
     * lambda fills into it.
     */
    fun runWhenStarted(run: (StackSlot) -> Unit) {
        StackRunnable(this, run).also { action ->
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                action.run()
            } else {
                pendingActions.push(action)
            }
        }
    }

    /**
     * Returns null instead of throwing when the stack is empty, so callers can chain with ?.
     * safely.
     */
    fun currentRecord(): StackRecord? = if (backStack.isEmpty()) null else backStack.peek()

    override fun onCreate(owner: LifecycleOwner) {
    }

    override fun onStart(owner: LifecycleOwner) {
        currentRecord()?.view?.onHide()
    }

    /**
     * Id 15 matches no explicit case in StackRunnable, so it reaches the branch that replaces the
     * top record instead of pushing on top of it.
     */
    fun runWhenStartedAction(run:FragmentReplaceAction){
        StackRunnable(15,this,run).also { action ->
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                action.run()
            } else {
                pendingActions.push(action)
            }
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        currentRecord()?.view?.onShow()
    }

    override fun onPause(owner: LifecycleOwner) {
        currentRecord()?.view?.onViewDetach()
    }

    override fun onStop(owner: LifecycleOwner) {
        LoungeUtils.runOnMainThread(ClearViewsAction(this))
    }

    /**
     * Each registered view is detached from its parent before the pending queue, the back stack
     * and the view map are cleared; listeners are kept.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        fragmentViews.keys
            .mapNotNull { fragmentViews[it] }
            .toMutableList()
            .also { views ->
                views.forEach { stackView ->
                    stackView.parentView?.removeView(stackView)
                }
            }.also { views ->
                views.clear()
                pendingActions.clear()
                backStack.clear()
                fragmentViews.clear()
            }
    }
}
