package com.navercorp.nng.android.sdk

import android.app.Activity
import android.app.Fragment
import android.content.Context
import android.content.DialogInterface
import com.navercorp.navergamesdk.nidadapter.NaverLoginAdapter
import com.navercorp.nng.android.sdk.api.entity.community.SimpleLounge

/**
 * Short names under which parts of the code call LoungeUtils.
 */
object o0 {
    @JvmStatic
    fun a(): Fragment? = LoungeUtils.findLifecycleFragment()

    @JvmStatic
    fun a(context: Context, callback: (Boolean) -> Unit) = LoungeUtils.requireLogin(context, callback)

    @JvmStatic
    fun a(content: String, callback: (SimpleLounge) -> Unit, cancel: () -> Unit) =
        LoungeUtils.showJoinDialog(content, callback, cancel)

    @JvmStatic
    fun a(activity: Activity?, url: String) = LoungeUtils.openInAppBrowser(activity, url)

    /**
     * The confirm button of the login dialog: logs in, then reports the result to [callback].
     */
    @JvmStatic
    fun a(context: Context, callback: (Boolean) -> Unit, dialog: DialogInterface?, which: Int) =
        NaverLoginAdapter.runWithLogin(context, LoginResultCallback(callback))

    @JvmStatic
    fun b(): Activity? = LoungeUtils.getCurrentActivity()

    @JvmStatic
    fun c(body: () -> Unit) = LoungeUtils.runOnMainThread(body)
}
