/*
 * Dialog that hosts stacked views in a content frame under back and close buttons and an
 * indicator. onCreate also shows an invisible KeyboardDetector popup that reports keyboard
 * visibility changes to this dialog, and dismiss tears that popup and its listeners down. Controls
 * are refreshed when a page starts loading and when stack listeners report an item added or
 * removed. Back pops the stack on the main thread while more than one record exists, and otherwise
 * closes the dialog.
 */
package app.ui2

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.PopupWindow
import androidx.lifecycle.LifecycleRegistry
import app.feed2.PageListener
import app.ui.DeviceInfo
import app.ui.KeyboardDetector
import com.navercorp.nng.android.sdk.LoungeUtils
import com.navercorp.nng.android.sdk.R
import com.navercorp.nng.android.sdk.ui.WebViewFragment
import com.navercorp.nng.android.sdk.ui.getWebView
import com.navercorp.nng.android.sdk.ui.custom.IndicatorView

class ScreenDialog(context: Context, lifecycle: LifecycleRegistry, theme: Int) : BaseDialog(context, lifecycle, theme), PageListener {

    lateinit var contentFrame: FrameLayout
    lateinit var backButton: ImageView
    lateinit var closeButton: ImageView
    lateinit var indicator: IndicatorView
    lateinit var keyboardDetector: KeyboardDetector
    val contentView: FrameLayout
        get() = contentFrame

    /**
     * Relies on onCreate having set keyboardDetector; dismissing earlier throws for the
     * uninitialized lateinit property.
     */
    override fun dismiss() {
        super.dismiss()
        keyboardDetector.dismiss()
        keyboardDetector.contentView.viewTreeObserver.removeOnGlobalLayoutListener(keyboardDetector.layoutListener)
        keyboardDetector.listeners.clear()
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.nng_popup_frame)

        val detector = KeyboardDetector()
        this.keyboardDetector = detector
        val root = findViewById<View>(R.id.root)

        // Invisible popup used to detect the soft keyboard
        detector.contentView = FrameLayout(root.context)
        detector.setWindowLayoutMode(0, 0)
        // The popup takes neither touches nor focus, so the dialog underneath stays usable, while
        // its input-method settings keep its window reacting to the soft keyboard.
        detector.isTouchable = false
        detector.isFocusable = false
        detector.isOutsideTouchable = true
        detector.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
        detector.inputMethodMode = PopupWindow.INPUT_METHOD_NEEDED
        detector.onKeyBoardVisibilityChangeListener = this
        // DeviceInfo must be initialized before the dialog is created, or this throws.
        val screen = DeviceInfo.instance
            ?: throw IllegalStateException("Not Initialized. Call CurrentScreen.initInstance() first")
        detector.screenHeight = screen.screenHeight()
        // The global layout listener is registered before the popup is shown and removed in
        // dismiss.
        detector.contentView.viewTreeObserver.addOnGlobalLayoutListener(detector.layoutListener)
        detector.showAtLocation(root, Gravity.TOP, 0, 0)

        contentFrame = findViewById<FrameLayout>(R.id.content_view)
        backButton = findViewById<ImageView>(R.id.back_btn)
        closeButton = findViewById<ImageView>(R.id.close_btn)
        indicator = findViewById<IndicatorView>(R.id.indicator)

        backButton.setOnClickListener { v -> handleBack() }
        closeButton.setOnClickListener { v -> dismiss() }
    }

    override fun onPageStarted(webView: WebView, url: String?) {
        updateControls()
    }

    override fun onPageFinished(webView: WebView, url: String?) {
    }

    override fun onProgressChanged(view: WebView, progress: Int, isLoading: Boolean) {
    }

    override fun onItemAdded(record: StackRecord) {
        updateControls()
    }

    override fun onItemRemoved(record: StackRecord) {
        updateControls()
    }

    fun handleBack() {
        // With two or more records the top one is popped; with one or none the dialog closes.
        val stack = stackManager
        if (stack.backStack.size > 1) {
            if (stack.backStack.size == 0) {
                return
            }
            LoungeUtils.runOnMainThread(PopStackAction(stack))
            return
        }
        dismiss()
    }

    fun updateControls() {
        val stack = stackManager

        val current = stack.currentRecord()

        if (current != null) {
            // With no current record, or a record without a view, the controls keep their current
            // state.
            val fragment = current.fragment ?: return
            // For example, a single record holding an initialized WebViewFragment whose WebView
            // can go back shows the back button; a single record of any other kind hides it, and
            // two or more records always show it.
            val showBack = when {
                fragment is WebViewFragment && fragment.initialized && fragment.getWebView().canGoBack() -> true
                !(stack.backStack.size > 1) -> false
                else -> true
            }
            backButton.setVisibility(if (showBack) View.VISIBLE else View.GONE)

            // The indicator follows the current view's isHandlingBack result.
            indicator.setVisibility(if (fragment.isHandlingBack()) View.VISIBLE else View.GONE)
        }
    }
}
