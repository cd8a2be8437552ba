/*
 * Reacts only to onCreate, handing body the fragment held in the ref. done makes any later
 * onCreate a no-op, and the other five events are ignored.
 */
package com.navercorp.nng.android.sdk

import android.app.Fragment
import androidx.lifecycle.LifecycleOwner
import app.ui2.FileChooserFragment
import app.ui2.FragmentLifecycleObserver
import kotlin.jvm.internal.Ref

/**
 * Runs [body] once on the hidden permission fragment, as soon as the fragment is created.
 */
class PermissionFragmentObserver(
    private val body: (Fragment) -> Unit,
    private val fragmentRef: Ref.ObjectRef<FileChooserFragment>
) : FragmentLifecycleObserver {
    private var done = false

    override fun onCreate(owner: LifecycleOwner) {
        if (done) return
        done = true
        // The ref is read at call time, so it may be filled after this observer is built.
        body(fragmentRef.element)
    }

    override fun onStart(owner: LifecycleOwner) {}
    override fun onResume(owner: LifecycleOwner) {}
    override fun onPause(owner: LifecycleOwner) {}
    override fun onStop(owner: LifecycleOwner) {}
    override fun onDestroy(owner: LifecycleOwner) {}
}
