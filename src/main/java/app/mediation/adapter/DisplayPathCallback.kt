/*
 * Handles each relative path plus display name string from the newer query; if it contains the
 * screenshot folder fragment, in any case, the detector shows its dialog.
 */
package app.mediation.adapter

import android.net.Uri
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class DisplayPathCallback(val detector: ScreenshotDetector, val uri: Uri) :
    Lambda<Unit>(1), Function1<String, Unit> {
    override fun invoke(path: String) {
        val MEDIA_PATH = ScreenshotDetector.MEDIA_PATH
        if (path.contains(MEDIA_PATH, ignoreCase = true)) {
            detector.showScreenshotDialog(uri, ImageLoadAction(detector, uri))
        }
    }
}
