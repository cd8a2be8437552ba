/*
 * A Dialog that is its own LifecycleOwner. Window events (create, attach, detach, dismiss) drive
 * its own registry. Start, resume, pause and stop reach the FragmentStackManager only when the
 * externally supplied lifecycleState has reached the matching state. The dialog mirrors the host
 * activity's immersive system UI flags onto its window on show, focus regain and keyboard changes.
 * Back presses are handled in order by the progress dialog, web view history, editor discard
 * confirmation and the stack, before the default dismissal.
 */
package app.ui2

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Lifecycle.Event
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.dialog.DialogHelper
import app.logging.LoggerFactory
import app.ui.UpdateListener
import com.navercorp.nng.android.sdk.ActivityState
import com.navercorp.nng.android.sdk.LoungeUtils
import com.navercorp.nng.android.sdk.R
import com.navercorp.nng.android.sdk.api.util.progress.ProgressDialogHelper
import com.navercorp.nng.android.sdk.ui.WebViewFragment
import oblerex.ObleRexFragment

abstract class BaseDialog(context: Context,
  private val lifecycleState: LifecycleRegistry,
  themeResId: Int
) : Dialog(context, themeResId), LifecycleOwner, FragmentLifecycleObserver, ItemCallback, UpdateListener
{
  // Declared before observers because property initializers run in order, and the stack manager
  // receives this registry at construction.
  private val lifecycleRegistry = LifecycleRegistry(this)
  init {
    LoggerFactory.getLogger("BaseDialog")
  }
  private val observers = FragmentStackManager(lifecycleRegistry)
  init {
    // Registers this dialog with the stack manager via addObserver.
    observers.addObserver(this)
  }
  // stack and stackManager both return the same manager.
  val stack: FragmentStackManager
    get() = observers
  val stackManager: FragmentStackManager
    get() = observers

  // Moves the dialog's own lifecycle to RESUMED and posts ClearViewsAction to the main thread. The
  // stack is started only if the outer lifecycle is already resumed.
  final override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    lifecycleRegistry.handleLifecycleEvent(Event.ON_RESUME)
    LoungeUtils.runOnMainThread(ClearViewsAction(observers))
      if (lifecycleState.currentState.isAtLeast(Lifecycle.State.RESUMED))
      {
          observers.onStart(this)
      }
  }

    final override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Regaining focus reruns onStart, which reapplies the immersive flags that the system may
        // have dropped.
        if (hasFocus) {
            onStart(this)
        }
    }
  // Pause is forwarded only if the outer lifecycle is resumed, while stop is always forwarded. The
  // own registry then steps back to the paused event.
  final override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
      if (lifecycleState.currentState.isAtLeast(Lifecycle.State.RESUMED))
      {
          observers.onPause(this)
      }

      observers.onStop(this)
      lifecycleRegistry.handleLifecycleEvent(Event.ON_PAUSE)
  }

    // Marks the own lifecycle destroyed after the dialog is dismissed, then reports the SDK as
    // unloaded on the main thread.
    override fun dismiss() {
        super.dismiss()
        lifecycleRegistry.handleLifecycleEvent(Event.ON_DESTROY)
        LoungeUtils.runOnMainThread(SdkUnloadedAction)
    }

    // Marks the own lifecycle created, then reports the SDK as loaded on the main thread.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleRegistry.handleLifecycleEvent(Event.ON_CREATE)
        LoungeUtils.runOnMainThread(SdkLoadedAction)
    }

  // Does nothing unless the outer lifecycle is at least STARTED. It then starts the stack and ORs
  // sticky immersive, layout-stable and hide-navigation flags onto the activity's current flags
  // for the dialog window.
  final override fun onStart(owner: LifecycleOwner) {
      if (lifecycleState.currentState.isAtLeast(Lifecycle.State.STARTED))
      {
      observers.onStart(this)
      val dialogWindow = window
          if (dialogWindow != null) {
              val act = getActivity()
              if (act != null) {
                  val option = act.window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                  dialogWindow.decorView.systemUiVisibility = option
              }
          }
      }

  }

  final override fun onResume(owner: LifecycleOwner) {
      if (lifecycleState.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
          observers.onResume(this)
      }
  }

  // Pause, stop, destroy and create do nothing here; pause and stop reach the stack only through
  // onDetachedFromWindow.
  final override fun onPause(owner: LifecycleOwner) {

  }

  final override fun onStop(owner: LifecycleOwner) {
  }

  final override fun onDestroy(owner: LifecycleOwner) {

  }

  final override fun onCreate(owner: LifecycleOwner) {

  }

  // Observers of this dialog follow the internal registry, not the lifecycleState passed in.
  final override fun getLifecycle(): Lifecycle {
    return lifecycleRegistry
  }

    // Unwraps at most one level: a theme wrapper's base, then any wrapper's base, then the context
    // itself. A context with an Activity buried two wrappers deep yields null.
    fun getActivity(): Activity? {
        val ctx = context
        when (ctx) {
            is ContextThemeWrapper -> when (ctx.baseContext) {
                is Activity -> {
                    return (ctx.baseContext) as Activity
                }
            }
        }
        when (ctx) {
            is ContextWrapper -> when (ctx.baseContext) {
                is Activity -> {
                    return (ctx.baseContext) as Activity
                }
            }
        }
        when (ctx) {
            is Activity -> return ctx
        }
        return null
    }

    // With the keyboard open in portrait, the flags are replaced by IMMERSIVE alone. In landscape
    // they are left as they are. With the keyboard closed, the activity's flags plus the sticky
    // set are restored.
    override fun onUpdate(
        topInset: Int,
        bottomInset: Int,
        currentHeight: Int,
        isKeyboardOpen: Boolean
    ) {
        val orientation = context.resources.configuration.orientation
        val isLandscape = orientation == Configuration.ORIENTATION_LANDSCAPE
        when (isKeyboardOpen) {
            true -> {
                if (isLandscape) return
                val dialogWindow = window ?: return
                getActivity() ?: return
                dialogWindow.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE
            }
            false -> {
                val dialogWindow = window ?: return
                getActivity()?.let { activity ->
                    val uiOptions = activity.window.decorView.systemUiVisibility or
                            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    dialogWindow.decorView.systemUiVisibility = uiOptions
                }
            }
        }
    }

    // A visible progress dialog absorbs the back press and is dismissed.
    final override fun onBackPressed() {
        if (ProgressDialogHelper.isShowing()) {
            ProgressDialogHelper.dismiss()
            return
        }
        // Without a current record view, the default Dialog back handling runs.
        val view = observers.currentRecord()?.view ?: return super.onBackPressed()


        if (view is WebViewFragment)
        {
            val webViewFragment = view
            // A web view with history goes back one page and consumes the press.
            if (webViewFragment.initialized && webViewFragment.webView.canGoBack())
            {
                if (webViewFragment.initialized) {
                    webViewFragment.webView.goBack()
                }
                return
            }
        }

        if (view is ObleRexFragment) {
            val obleRexFragment = view as ObleRexFragment
            // An editor with content asks for confirmation before discarding. Confirming goes to
            // StackClickListener with 1, and cancelling does nothing.
            if (obleRexFragment.hasContent()) {
                ActivityState.activity?.let { activity ->
                    DialogHelper.show(
                        activity, null,
                        "글작성을 취소하시겠습니까?",
                        R.string.common_dialog_confirm,
                        StackClickListener(observers, 1),
                        R.string.common_dialog_cancel,
                        null, null, null, true
                    )
                }
                return
            }

        }
        // With more than one entry, the pop is posted to the main thread, so it happens after this
        // call returns. The last entry falls through to the default handling.
        if (observers.backStack.size > 1) {
            if (!observers.backStack.isEmpty()) {

                LoungeUtils.runOnMainThread(PopStackAction(observers))
            }
            return
        }
        super.onBackPressed()
    }

      // Before showing, copies the activity's window flags and adds dimming, outside-touch and
      // non-modal flags, a 0.7 dim, the custom animation, transparent backgrounds and no
      // soft-input resizing.
      override fun show() {
          window?.let { window ->
              getActivity()?.let { activity ->
                  val originWindow = activity.window
                  val lp: WindowManager.LayoutParams = window.attributes
                  lp.flags = originWindow.attributes.flags or
                          WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH or
                          WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or
                          WindowManager.LayoutParams.FLAG_DIM_BEHIND
                  lp.dimAmount = 0.7F
                  lp.windowAnimations = R.style.CustomDialog_Animation
                  window!!.attributes = lp

                  window!!.setNavigationBarColor(Color.TRANSPARENT)

                  window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
                  window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                  val uiOptions = originWindow.decorView.systemUiVisibility or
                          View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                          View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                          View.SYSTEM_UI_FLAG_HIDE_NAVIGATION

                  // The window is not focusable while super.show() adds it, so the immersive flags
                  // set here are already in place when it appears.
                  window!!.setFlags(
                      WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                      WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                  )

                  window!!.decorView.systemUiVisibility = uiOptions

              }

          }

          super.show()

          // Focus is allowed again once the window is shown, so input fields can take the
          // keyboard.
          window?.let { window ->
              window.clearFlags(
                  WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
              )
          }
      }
}
