/*
 * A process-wide holder of mutable fields, read and written from many screens with no locking;
 * only ready is volatile. uiHandler is lateinit, so reading it before assignment throws.
 */
package com.navercorp.nng.android.sdk

import android.app.Activity
import android.app.Dialog
import android.os.Handler
import app.ui2.ScreenDialog
import com.navercorp.nng.android.sdk.api.entity.community.SimpleUser

/**
 * The state every lounge screen reads: the game's current Activity, the lounge user, the open
 * screen dialog and fullscreen dialog, the UI handler and the host's callback listener. NNGLink
 * sets it up.
 */
object ActivityState {
    /**
     * JvmStatic gives Java static accessors for activity and user.
     */
    @JvmStatic
    var activity: Activity? = null

    @JvmStatic
    var user: SimpleUser? = null

    var dialog: ScreenDialog? = null
    var translucentDialog: Dialog? = null

    lateinit var uiHandler: Handler

    /**
     * Volatile so that a write on one thread is seen by reads on other threads.
     */
    @Volatile
    var ready: Boolean = false

    var callbackListener: SdkCallbackListener? = null

    @JvmStatic
    fun getCurrentActivity(): Activity? = activity

    @JvmStatic
    fun getCurrentUser(): SimpleUser? = user
}

/**
 * What the game may hear from the SDK: its screen opened or closed.
 */
interface SdkCallbackListener {
    fun onSdkDidLoaded()
    fun onSdkDidUnloaded()
}
