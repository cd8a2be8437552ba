/*
 * An abstract FrameLayout base for stacked screens, with attachment tracked by its own flag. On
 * attach it restores saved state, inflates content via createView, hooks up keyboard height
 * adjustment, calls onViewReady and delivers any pending data. On detach it runs the subclass
 * hooks and clears parentView and arguments. Instance state is saved as a Bundle that wraps the
 * superclass state.
 */
package app.ui2

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.logging.Logger
import app.logging.LoggerFactory
import app.ui.KeyboardDetector
import java.lang.ref.WeakReference

abstract class BaseStackView : FrameLayout {
    /**
     * Exposed to outside callers through the companion's getLogger.
     */
    internal val logger: Logger = LoggerFactory.getLogger("BaseStackView")

    constructor(context: Context) : super(context)
    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet)

    abstract fun createView(inflater: LayoutInflater): View?
    abstract fun onShow()
    abstract fun onHide()
    abstract fun onRestoreState(savedInstanceState: Bundle?)
    abstract fun onReceiveData(mixedData: Any?)

    /**
     * Subclasses return true when they consume back presses themselves.
     */
    open fun isHandlingBack(): Boolean {
        return false
    }

    open fun attachKeyboardListener(occupyingView: View?, savedInstanceState: Bundle?) {
        // The adapter is created only when a subclass supplies an anchor view and a keyboard
        // detector has been assigned. Otherwise keyboard changes are ignored.
        anchorViewUsingByKeyboardDetector?.let { anchorView ->
            keyboardDetector?.let { keyboardDetector ->
                val keyboardListener = KeyboardHeightAdjuster(
                    anchorView,
                    this
                )
                // The detector holds only a weak reference; this view keeps the strong one.
                keyboardAdjuster = keyboardListener
                keyboardDetector.listeners.add(WeakReference(keyboardListener))
            }

        }
    }

    private var keyboardAdjuster: KeyboardHeightAdjuster? = null

    final override fun dispatchWindowFocusChanged(hasFocus: Boolean) {
        super.dispatchWindowFocusChanged(hasFocus)
    }

    open val anchorViewUsingByKeyboardDetector: View?
        get() {
            return null
        }

    /**
     * Follows the focusedChild chain down from this view and returns the first view that holds
     * focus. It returns null when the chain ends without one.
     */
    val deepestFocusedChild: View?
        get() {
            var v: View? = this
            while (v != null) {
                if (v.isFocused) return v
                if (v is ViewGroup) v = v.focusedChild
                else v = null
            }
            return null
        }

    /**
     * Built from hashCode, so two views can share a tag.
     */
    open val tagName: String
        get() {
            return "Stack_${hashCode()}"
        }
    private var attached: Boolean = false
    /**
     * Reports the flag set in onAttachedToWindow and cleared in onDetachedFromWindow, rather than
     * the framework's own attachment state.
     */
    final override fun isAttachedToWindow(): Boolean {
        return attached
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Set first so that measuring during content creation is not forced to zero size.
        attached = true
        // State is restored before createView, so the content can read savedInstanceState.
        onRestoreState(savedInstanceState)
        val inflater = LayoutInflater.from(context)
        createView(inflater)?.let { contentView ->
            attachKeyboardListener(contentView, savedInstanceState)
            onViewReady()
        }
        // Data is delivered even when createView returned null, and it is cleared so it is
        // delivered once.
        pendingData?.let { data ->
            onReceiveData(data)
            pendingData = null
        }
    }

    open fun onViewReady() {
    }
    open fun onViewDetach() {
    }
    open fun onDetachCleanup() {
    }

    /**
     * Hooks run after the flag drops. pendingData and savedInstanceState survive detach, but
     * parentView and arguments must be set again before reattaching.
     */
    override fun onDetachedFromWindow() {
        attached = false
        onViewDetach()
        onDetachCleanup()
        parentView = null
        arguments = null
        super.onDetachedFromWindow()
    }

    final override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Measures its content only while attached, per the flag above; detached it is empty.
        if (isAttachedToWindow) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        } else setMeasuredDimension(0, 0)
    }

    /**
     * Read only during attach, so data set while already attached waits for the next attach.
     */
    var pendingData: Any? = null
    var parentView: ViewGroup? = null
    var arguments: Bundle? = null

    private val superStateKey = "bundle_super"

    var savedInstanceState: Bundle? = null
    /**
     * A Bundle carrying the super state under superStateKey is unwrapped. Any other state goes to
     * the superclass unchanged. The Bundle is kept for onRestoreState.
     */
    final override fun onRestoreInstanceState(state: Parcelable?) {
        if (state is Bundle) {
            savedInstanceState = state
            val superState = state.getParcelable<Parcelable>(superStateKey)
            if (superState != null) {
                super.onRestoreInstanceState(superState)
                return
            }
        }
        super.onRestoreInstanceState(state)
    }
    final override fun onSaveInstanceState(): Parcelable? {
        // A fresh Bundle is created on every save, so it holds only the super state.
        savedInstanceState = Bundle()
        val superState = super.onSaveInstanceState()
        savedInstanceState!!.putParcelable(superStateKey, superState)
        return savedInstanceState
    }
    var viewPagerCallback: IndicatorRef? = null

    var keyboardDetector: KeyboardDetector? = null

    /**
     * Same value as isAttachedToWindow.
     */
    val isAttached: Boolean
        get() = isAttachedToWindow

    companion object {
        @JvmStatic
        fun getLogger(view: BaseStackView): Logger = view.logger
    }
}
