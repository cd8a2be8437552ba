/*
 * Defers the attach: it holds the activity and body and calls the helper only when invoked, so the
 * action can be queued or posted.
 */
package com.navercorp.nng.android.sdk

import android.app.Activity
import android.app.Fragment

/**
 * Attaches the hidden permission fragment to [activity] and hands it to [body] once it is created.
 */
class AttachPermissionFragmentAction(private val activity: Activity, private val body: (Fragment) -> Unit) : () -> Unit {
    override fun invoke() {
        LifecycleFragmentHelper.attachPermissionFragment(activity, body)
    }
}
