/*
 * Reacts to media content changes by sending the changed uri to the detector. With storage read
 * permission it reads the file path, choosing the column by API level. Without that permission it
 * judges from the uri alone and prompts with a permission request action.
 */
package app.mediation.adapter

import android.database.ContentObserver
import android.net.Uri
import android.os.Build
import android.os.Handler
import app.ui.PermissionChecker
import app.ui.PermissionType

class ScreenshotObserver(private val source: ScreenshotDetector, handler: Handler) :
    ContentObserver(handler) {
    override fun onChange(selfChange: Boolean, uri: Uri?) {
        super.onChange(selfChange, uri);
        if (uri == null) {
            return;
        }

        val detector = source
        val flag = ScreenshotDetector.enabled
        if (!flag) {
            return;
        }

        val androidVersion = Build.VERSION.SDK_INT
        val type = PermissionType.STORAGE_READ
        val granted = PermissionChecker.hasPermissions(detector.activity, type)
        if (granted) {
            // From API 29 the path is built from relative_path and the display name, because the
            // _data column is deprecated there; below 29 the absolute _data path is read.
            if (androidVersion >= 29) {
                detector.queryDisplayPaths(uri, DisplayPathCallback(detector, uri))
            } else {
                detector.queryDataPaths(uri, DataPathCallback(detector, uri))
            }
        } else {
            // Without permission the file path is not queried, so any uri with host "media" whose
            // path contains "images", for example /external/images/media/5, opens the dialog.
            val host = uri.host
            if (host.equals("media", ignoreCase = true)) {
                val path = uri.path
                if (path != null) {
                    val s = "images"
                    val contains = path.contains(s)
                    if (contains) {
                        detector.showScreenshotDialog(uri, StoragePermissionRequest(detector, uri))
                    }
                }
            }
        }
    }
}
