/*
 * Full-screen progress overlay shown as a PopupWindow. The dismissWhenTouchOutside flag decides
 * both its look (transparent or dimmed background) and whether taps on the background view or
 * touches outside close it. Every dismissal, whatever its cause, is reported through
 * onCancelListener.
 */
package com.navercorp.nng.android.sdk.api.util.progress

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import com.navercorp.nng.android.sdk.R

class NNGProgressPopupWindow constructor(
    context: Context,
    dismissWhenTouchOutside: Boolean = true
) : PopupWindow(context) {

    /**
     * Called on any dismissal, including a programmatic dismiss(), with the content view as
     * argument.
     */
    var onCancelListener: View.OnClickListener? = null

    init {
        contentView = LayoutInflater.from(context).inflate(R.layout.common_dialog_progress, null)
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.MATCH_PARENT
        setOnDismissListener {
            onCancelListener?.onClick(contentView)
        }
        // Dismissible popups get a transparent background; otherwise the screen is dimmed with a
        // translucent black.
        setBackgroundDrawable(
            if (dismissWhenTouchOutside) ColorDrawable(Color.TRANSPARENT)
            else ColorDrawable(
                Color.parseColor(
                    "#b3000000"
                )
            )
        )
        this.animationStyle = R.style.CustomDialog_Animation
        // The overlay always takes touches, so none reach the screen beneath; only outside touches
        // follow dismissWhenTouchOutside.
        isTouchable = true
        isOutsideTouchable = dismissWhenTouchOutside
        windowLayoutType = WindowManager.LayoutParams.LAST_SUB_WINDOW
        // Taps on the progress_bg view close the popup only in dismissible mode.
        contentView.findViewById<View>(R.id.progress_bg).setOnClickListener {
            if (dismissWhenTouchOutside) {
                dismiss()
            }
        }
        // Touches outside the popup close it only when that is allowed
        setTouchInterceptor(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                if (event.action == MotionEvent.ACTION_OUTSIDE) {
                    if (dismissWhenTouchOutside) {
                        this@NNGProgressPopupWindow.dismiss()
                    }
                    // Outside touches are consumed either way; other events go on to normal
                    // handling.
                    return true
                }
                return false
            }
        })
    }
}
