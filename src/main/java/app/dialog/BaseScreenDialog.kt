/*
 * Base dialog for an Activity that, on show, copies the owner window's flags into its own window
 * and makes itself transparent, dimmed and non-modal. It also carries the owner's navigation-bar
 * hiding over to its own decor view. The window is marked not focusable before super.show() and
 * cleared after, so the system UI flags are applied while the window cannot take focus, and it
 * becomes focusable once it is on screen. show() is final, so subclasses customise only through
 * onCreate.
 */
package app.dialog

import android.app.Activity
import android.app.Dialog
import android.content.ContextWrapper
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.View
import android.view.WindowManager
import com.navercorp.nng.android.sdk.R

abstract class BaseScreenDialog(context: Activity) : Dialog(context) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
    
    final override fun show() {
        val window = window
        
        if (window != null) {
            val context = context
            // Unwraps the dialog's context to the owning Activity; if none is found, the window is
            // left unstyled and only super.show() and the focus clearing run.
            val parent: Activity? = when {
                context is ContextThemeWrapper && context.baseContext is Activity -> context.baseContext as Activity
                context is ContextWrapper      && context.baseContext is Activity -> context.baseContext as Activity
                context is Activity    -> context
                else                         -> null
            }
            
            if (parent != null) {
                val owner = parent.window
                val params = window.attributes
                // Starts from the owner's window flags so settings like fullscreen carry over,
                // then adds outside-touch reporting, non-modal touch and dimming.
                params.flags = owner.attributes.flags or
                        WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH or
                        WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or
                        WindowManager.LayoutParams.FLAG_DIM_BEHIND
                params.windowAnimations = R.style.CustomDialog_Animation
                window.attributes = params
                window.navigationBarColor = 0
                
                // Neither resize nor pan for the soft input
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
                
                // A colour of 0 is fully transparent, so only the inflated layout is visible.
                window.setBackgroundDrawable(ColorDrawable(0))
                // Hide navigation bar (immersive sticky)
                val flags = owner.decorView.systemUiVisibility or
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                // Set only for the show call; it is cleared again after super.show().
                window.setFlags(
                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
                window.decorView.systemUiVisibility = flags
            }
        }
        super.show()
        window ?: return
        
        // Focusable again once shown
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
    }
}
