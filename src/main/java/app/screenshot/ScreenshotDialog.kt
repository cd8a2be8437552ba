/*
 * Sets up the screenshot prompt's layout and two taps: the background closes the prompt, and the
 * write button runs whatever action the presenter holds.
 */
package app.screenshot

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.LifecycleRegistry
import app.mediation.adapter.ScreenshotPresenter
import app.ui2.BaseDialog
import app.ui2.StackRecord
import com.navercorp.nng.android.sdk.R

/**
 * The prompt shown over the game after a screenshot: its write button runs the presenter's
 * action, a tap elsewhere closes it.
 */
class ScreenshotDialog(context: Context, lifecycle: LifecycleRegistry, theme: Int) : BaseDialog(context, lifecycle, theme) {
    var model: ScreenshotDialogModel? = null
    var presenter: ScreenshotPresenter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dlg_popup_screenshot_detect)
        findViewById<View>(R.id.dlg_popup_root_view).setOnClickListener { dismiss() }
        // presenter and its action are read at tap time, so they may be set after the dialog is
        // shown; if either is null, the tap does nothing.
        findViewById<View>(R.id.dlg_popup_screenshot_detect_write_iv).setOnClickListener { presenter?.action?.invoke() }
    }

    /**
     * This prompt does not react to stack changes.
     */
    override fun onItemAdded(addedItem: StackRecord) {
    }

    override fun onItemRemoved(removedItem: StackRecord) {
    }
}
