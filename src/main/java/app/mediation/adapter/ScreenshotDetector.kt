/*
 * Turns a changed media uri into a screenshot prompt. The observer calls one of the two query
 * methods; each passes every row's path to a callback, and a matching callback calls
 * showScreenshotDialog. The dialog, the enabled flag and the observer live in the companion, so
 * every detector instance shares them. No new dialog opens while the stored one is showing. Query
 * failures are logged and swallowed.
 */
package app.mediation.adapter

import android.app.Activity
import android.net.Uri
import app.logging.Logger
import app.screenshot.ScreenshotDialog
import app.screenshot.ScreenshotDialogModel
import app.ui2.FileChooserFragment
import event.SceneEvent
import com.navercorp.nng.android.core.jackpot.JackpotSendType
import com.navercorp.nng.android.core.jackpot.JackpotEvent
import com.navercorp.nng.android.sdk.R
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1

class ScreenshotDetector(val activity: Activity) {

    /**
     * Passes relative_path followed by _display_name for each row; for example,
     * Pictures/Screenshots/ and s.png give Pictures/Screenshots/s.png, which matches MEDIA_PATH.
     */
    fun queryDisplayPaths(uri: Uri, action: Function1<String, Unit>) {
        try {
            val names = arrayOf("_display_name", "relative_path")
            // A null cursor means the provider returned nothing, so no callback runs.
            val cursor = activity.contentResolver.query(uri, names, null, null, null) ?: return
            cursor.use {
                val columnIndex = it.getColumnIndex("_display_name")
                val columnIndex2 = it.getColumnIndex("relative_path")
                while (it.moveToNext()) {
                    val displayName = it.getString(columnIndex)
                    action.invoke(it.getString(columnIndex2) + displayName)
                }
                it.close()
            }
        } catch (e: Exception) {
            Companion.logger.error(e.message, e)
        }
    }

    /**
     * Query for lower API levels: reads the absolute file path from the _data column and passes
     * each row's value through unchanged.
     */
    fun queryDataPaths(uri: Uri, action: Function1<String, Unit>) {
        try {
            val names = arrayOf("_data")
            val cursor = activity.contentResolver.query(uri, names, null, null, null) ?: return
            cursor.use {
                val columnIndex = it.getColumnIndex("_data")
                while (it.moveToNext()) {
                    val path = it.getString(columnIndex)
                    action.invoke(path)
                }
            }
        } catch (e: Exception) {
            Companion.logger.error(e.message, e)
        }
    }

    /**
     * Returns early while the stored dialog is still showing, so repeated change notifications for
     * one screenshot don't stack up dialogs.
     */
    fun showScreenshotDialog(uri: Uri, action: Function0<Unit>) {
        val screenshotDialog = dialog
        if (screenshotDialog != null && screenshotDialog.isShowing) {
            return
        }
        val string = uri.toString()
        val model = ScreenshotDialogModel()
        val presenter = ScreenshotPresenter()
        presenter.action = action
        // A finishing activity gets no dialog, so null is stored below; the scene event is still
        // sent either way.
        val screenshotDialog2 = if (!activity.isFinishing) {
            val fileChooserFragment = FileChooserFragment()
            val i = R.style.Theme_NNG_Android_Translucent
            val lifecycle = fileChooserFragment.registry
            val screenshotDialog3 = ScreenshotDialog(activity, lifecycle, i)
            screenshotDialog3.model = model
            screenshotDialog3.presenter = presenter
            screenshotDialog3.show()
            screenshotDialog3
        } else null
        val event = SceneEvent.SCREENSHOT
        val hashMap = HashMap<String, Any>()
        // Report the screenshot scene to the analytics log
        val jackpotLog = JackpotEvent()
        jackpotLog.attributes.put("action_id", "scene_enter")
        jackpotLog.attributes.put("scene_id", event.sceneId)
        jackpotLog.attributes.put("classifier", event.classifier)
        jackpotLog.extras.putAll(hashMap)
        jackpotLog.send(JackpotSendType.DIRECT)
        // Stored after show(), so the next call's isShowing check sees this dialog.
        dialog = screenshotDialog2
    }

    companion object {
        // Path fragment that marks a file as a screenshot
        const val MEDIA_PATH = "/Screenshots/"
        /**
         * When false, the observer ignores every change notification.
         */
        var enabled = true
        /**
         * Read by the showing check above and by DialogShowAction.
         */
        var dialog: ScreenshotDialog? = null
        var observer: ScreenshotObserver? = null
        val logger: Logger = Logger("ScreenshotDetector")
    }
}
