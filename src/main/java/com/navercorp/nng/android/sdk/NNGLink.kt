/*
 * Static entry points for a game. initSdk fills the shared stores, login adapter, ActivityState
 * and screenshot observer that other SDK code reads. startHome and startFeed each open a lifecycle
 * dialog with an argument and a page factory, and finishSdk hands a close to runOnMainThread.
 */
package com.navercorp.nng.android.sdk

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import app.auth.Credentials
import app.auth.Platform
import app.feed.BannerFragment
import app.logging.LoggerFactory
import app.mediation.adapter.ScreenshotDetector
import app.mediation.adapter.ScreenshotObserver
import app.service.ServiceConfig
import app.ui.DeviceInfo
import com.navercorp.navergamesdk.nidadapter.NaverLoginAdapter
import com.navercorp.nng.android.sdk.api.entity.community.SimpleLounge
import core.SdkHolder
import network.UtilityHelper
import nng.sdk.support.AnalyticsTracker
import nng.sdk.support.CancelListener
import nng.sdk.support.LoginResultHandler

/**
 * What a game calls: set the SDK up over its Activity, open the lounge's home or a board's feed,
 * and close the SDK's screen.
 */
object NNGLink {

    /**
     * Sets the SDK up for the lounge [loungeId] with the game's client credentials. [gameId] is
     * posted to the lounge once the user logs in. [serverAddress] ("host:port") sends every call
     * to that server instead of the lounge's (a local test server).
     */
    @JvmStatic
    @JvmOverloads
    fun initSdk(
        activity: Activity,
        loungeId: String,
        clientId: String,
        clientSecret: String,
        gameId: String? = null,
        serverAddress: String? = null
    ) {
        // The logger, device info and login adapter get the application context; only
        // ActivityState keeps the activity itself.
        val context = activity.applicationContext
        LoggerFactory.setAppContext(context)
        // Calling initSdk again overwrites the credentials stored under Platform.NNG and the
        // lounge.
        AnalyticsTracker.store.credentials[Platform.NNG] = Credentials(loungeId, clientId, clientSecret)
        AnalyticsTracker.store.loaded = true
        AnalyticsTracker.lounge = SimpleLounge(loungeId, null)
        // Assigned even when null, so a later call without an address or game id clears the
        // earlier one.
        ServiceConfig.serverAddress = serverAddress
        CancelListener.gameId = gameId
        LoungeUtils.initUiHandler()
        DeviceInfo.instance = DeviceInfo(context, 0)
        NaverLoginAdapter.initInstance(context, clientId, clientSecret, UtilityHelper(0), LoginResultHandler(context))
        ActivityState.activity = activity
        SdkHolder.state.isInitialized = true
        // The observer is registered only while none is stored, so a later initSdk with another
        // activity keeps the first detector.
        if (ScreenshotDetector.observer == null) {
            val observer = ScreenshotObserver(ScreenshotDetector(activity), Handler(Looper.getMainLooper()))
            // Passing true asks for changes under descendant URIs of the images collection as
            // well.
            context.contentResolver.registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, observer)
            ScreenshotDetector.observer = observer
        }
    }

    /** Opens the lounge's home: its banners. */
    @JvmStatic
    fun startHome(activity: Activity) {
        LifecycleFragmentHelper.showLifecycleDialog(activity, null) { BannerFragment(activity) }
    }

    /** Opens the feed of board [boardId] (0: all boards). */
    @JvmStatic
    @JvmOverloads
    fun startFeed(activity: Activity, boardId: Int = 0) {
        // The board id, 0 by default, is passed as the dialog argument like any other value.
        LifecycleFragmentHelper.showLifecycleDialog(activity, boardId, PopupCreateAction(activity))
    }

    /** Closes the SDK's screen; screenshots are still watched. */
    @JvmStatic
    fun finishSdk() {
        // Only the dialogs close; the credentials, the stored activity and the initialized flag
        // stay set.
        LoungeUtils.runOnMainThread(CloseAction(true))
    }
}
