/*
 * Observers must implement all six callbacks, even as empty bodies, and each one receives the
 * owner whose lifecycle changed.
 */
package app.ui2

import androidx.lifecycle.LifecycleOwner

/**
 * Follows the lifecycle of the hidden lifecycle fragment.
 */
interface FragmentLifecycleObserver {
    fun onCreate(owner: LifecycleOwner)
    fun onStart(owner: LifecycleOwner)
    fun onResume(owner: LifecycleOwner)
    fun onPause(owner: LifecycleOwner)
    fun onStop(owner: LifecycleOwner)
    fun onDestroy(owner: LifecycleOwner)
}
