/*
 * Drives the SDK's progress popup: show posts a delayed task to the main looper that creates an
 * NNGProgressPopupWindow and anchors it to the last BaseDialog's window, dismiss closes it, and
 * isShowing reports it. The isRequested flag and the weakly held popup are the state shared among
 * the three calls, so a dismiss that arrives before the delay ends cancels the pending show.
 */
package com.navercorp.nng.android.sdk.api.util.progress

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.widget.PopupWindow
import app.logging.Logger
import app.ui2.BaseDialog
import app.ui2.FileChooserFragment
import java.lang.ref.WeakReference

object ProgressDialogHelper {
    private val logger = Logger("ProgressDialogHelper")
    private var progress: WeakReference<PopupWindow>? = null
    /**
     * Set by show and cleared by dismiss or a failed creation; checked when the delayed task runs.
     * Example: show, then dismiss 100 ms later, leaves it false at 300 ms, so nothing appears.
     */
    private var isRequested = false
    private val uiHandler = Handler(Looper.getMainLooper())

    @JvmOverloads
    fun show(activity: Activity, dismissWhenTouchOutside: Boolean = true, onCancelListener: View.OnClickListener? = null) {
        isRequested = true
        uiHandler.postDelayed({
            // A popup already showing stays the one that dismiss() closes.
            if (!activity.isFinishing && isRequested && progress?.get()?.isShowing != true) {
                try {
                    val dialog = NNGProgressPopupWindow(activity, dismissWhenTouchOutside)
                    dialog.onCancelListener = onCancelListener
                    // The popup is displayed only when a FileChooserFragment tagged
                    // LIFECYCLE_FRAGMENT_TAG has observers whose last entry is a BaseDialog with a
                    // window; otherwise it is created and stored but never shown.
                    val fm = activity.fragmentManager
                    val f = fm.findFragmentByTag("LIFECYCLE_FRAGMENT_TAG")
                    if (f != null) {
                        if (f is FileChooserFragment) {
                            if (f.observers.isNotEmpty()) {
                                val dialogBase = f.observers.last()
                                if (dialogBase is BaseDialog) {
                                    dialogBase.window?.let {
                                        dialog.showAtLocation(
                                            it.decorView.rootView,
                                            Gravity.CENTER,
                                            0,
                                            0
                                        )
                                    }
                                }
                            }
                        }
                    }
                    progress = WeakReference(dialog)
                } catch (e: Exception) {
                    isRequested = false
                    logger.error(e.message, e)
                }
            }
        }, 300)
    }


    fun dismiss() {
        isRequested = false
        try {
            if (progress != null) {
                // A popup that exists but is not showing keeps its reference.
                if (progress!!.get() != null && progress!!.get()!!.isShowing) {
                    progress!!.get()!!.dismiss()
                    progress = null
                }
            }
        } catch (e: Exception) {
            logger.error(e.message, e)
        }
    }

    fun isShowing(): Boolean {
        try {
            // A pending request counts as showing even before the popup is created.
            if (isRequested) {
                return true
            }
            if (progress == null) {
                return false
            }
            if (progress!!.get() == null) {
                return false
            }
            return progress!!.get()!!.isShowing
        } catch (e: Exception) {
            logger.error(e.message, e)
        }
        return false
    }
}
