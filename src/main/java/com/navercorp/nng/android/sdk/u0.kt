package com.navercorp.nng.android.sdk

import android.app.Activity
import android.view.View

/**
 * Short name under which the web chrome client shows a fullscreen view.
 */
object u0 {
    @JvmStatic
    fun a(activity: Activity, view: View?, callback: () -> Unit) =
        LifecycleFragmentHelper.showTranslucentDialog(activity, view, callback)
}
