/*
 * Detects whether the soft keyboard is showing by comparing the real screen height with the
 * window's visible frame on each global layout. When a gap above 300 pixels appears, it is saved
 * per orientation in KeyboardHeightStore. keyboardHeight later reads that value back, or uses a
 * size-based estimate if nothing was saved. Listeners are notified only when visibility changes:
 * first the ScreenDialog, then each live weak listener. DeviceInfo.instance must be set before a
 * layout pass runs, and onKeyBoardVisibilityChangeListener must be assigned before the first
 * change.
 */
package app.ui

import android.content.res.Configuration
import android.graphics.Point
import android.graphics.Rect
import android.view.ViewTreeObserver
import android.widget.PopupWindow
import app.logging.LoggerFactory
import app.prefs.KeyboardHeightStore
import app.ui2.ScreenDialog
import java.lang.ref.WeakReference

class KeyboardDetector : PopupWindow() {
    lateinit var onKeyBoardVisibilityChangeListener: ScreenDialog
    var keyboardOpen = false
    var screenSize: Point? = null
    var screenHeight = 0
    val logger = LoggerFactory.getInstance("KeyboardDetector")

    /**
     * The estimate is half of the screen's shorter side in landscape or its longer side otherwise,
     * so portrait 1080x2340 gives 1170. With no screen size it gives 480 in landscape or 640
     * otherwise.
     */
    val fallbackKeyboardHeight: Int
        get() {
            val size =
                this.screenSize
            if (size != null) {
                val w: Int
                if (this.contentView.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    w = if (size.x >= size.y) size.y else size.x
                } else {
                    w = if (size.x <= size.y) size.y else size.x
                }
                return w / 2
            }
            return if (this.contentView.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) 480 else 640
        }

    /**
     * Listeners are held weakly, and cleared references are skipped but never removed from the
     * list.
     */
    val listeners = ArrayList<WeakReference<UpdateListener>>()

    val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        contentView
        val deviceInfo = DeviceInfo.instance
            ?: throw IllegalStateException("Not Initialized. Call CurrentScreen.initInstance() first")
        screenSize = deviceInfo.screenSize
        val r = Rect()
        contentView.getWindowVisibleDisplayFrame(r)
        // The gap is the screen height minus the bottom of the visible frame. For example, 2340
        // minus 1500 gives 840, which is over 300, so it counts as shown and 840 is stored for the
        // current orientation.
        val heightDiff: Int = screenSize!!.y - r.bottom
        val isKeyboardShown = heightDiff > 300
        if (isKeyboardShown) {
            if (contentView.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                val store = KeyboardHeightStore()
                store.save(heightDiff, store.landscapeKey)
            } else {
                val store = KeyboardHeightStore()
                store.save(heightDiff, store.portraitKey)
            }
        }
        logger.debug(
            "KeyBoardDetector KeyboardHeight=%s,landscape=%s, open=%s",
            keyboardHeight,
            contentView.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE,
            isKeyboardShown
        )
        // Callbacks fire only on a change of state, so repeated layouts with the keyboard still
        // open send nothing.
        if (keyboardOpen != isKeyboardShown) {
            keyboardOpen = isKeyboardShown
            val x = DeviceInfo.instance
                ?: throw IllegalStateException("Not Initialized. Call CurrentScreen.initInstance() first")
            // The visible Y limit is the screen height minus the saved or estimated keyboard
            // height.
            val screenY = x.screenSize.y - keyboardHeight
            val resources = x.context.resources
            val statusBarHeightResourceId = resources.getIdentifier(
                "status_bar_height", "dimen", "android"
            )
            // Bar heights come from the platform's dimen resources, and a missing resource id
            // gives 0.
            val statusBarHeight: Int = if (statusBarHeightResourceId > 0) {
                resources.getDimensionPixelSize(statusBarHeightResourceId)
            } else 0
            val navigationBarHeightResourceId = resources.getIdentifier(
                "navigation_bar_height", "dimen", "android"
            )
            val bottomBarHeight: Int = if (navigationBarHeightResourceId > 0) {
                resources.getDimensionPixelSize(navigationBarHeightResourceId)
            } else 0
            onKeyBoardVisibilityChangeListener.onUpdate(screenY, statusBarHeight, bottomBarHeight, isKeyboardShown)
            for (it in listeners) {
                val listener = it.get()
                if (listener != null) {
                    val screenY = x.screenSize.y - keyboardHeight
                    val resources = x.context.resources
                    val statusBarHeightResourceId = resources.getIdentifier(
                        "status_bar_height", "dimen", "android"
                    )
                    val statusBarHeight: Int = if (statusBarHeightResourceId > 0) {
                        resources.getDimensionPixelSize(statusBarHeightResourceId)
                    } else 0
                    val navigationBarHeightResourceId = resources.getIdentifier(
                        "navigation_bar_height",
                        "dimen", "android"
                    )
                    val bottomBarHeight = if (navigationBarHeightResourceId > 0) {
                        resources.getDimensionPixelSize(navigationBarHeightResourceId)
                    } else 0
                    listener.onUpdate(screenY, statusBarHeight, bottomBarHeight, isKeyboardShown)
                }
            }
        }
        keyboardOpen = isKeyboardShown
    }

    /**
     * A stored value of 0 or less, including the default when nothing is saved, falls back to
     * fallbackKeyboardHeight.
     */
    val keyboardHeight: Int
        get() {
            return if (contentView.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                val store = KeyboardHeightStore()
                val tmpHeight = store.read(store.landscapeKey, 0) as Int
                if (tmpHeight <= 0) fallbackKeyboardHeight else tmpHeight
            } else {
                val store = KeyboardHeightStore()
                val tmpHeight = store.read(store.portraitKey, 0) as Int
                if (tmpHeight <= 0) fallbackKeyboardHeight else tmpHeight
            }
        }
}
