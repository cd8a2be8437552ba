/*
 * Acts only on a grant; a denial leaves everything as it is.
 */
package app.mediation.adapter

import android.net.Uri

/**
 * The answer to the storage permission: once granted, the screenshot opens in the write screen.
 */
class PermissionResultListener(private val detector: ScreenshotDetector, private val uri: Uri) : (Boolean) -> Unit {
    override fun invoke(granted: Boolean) {
        if (granted) ImageLoadAction(detector, uri).invoke()
    }
}
