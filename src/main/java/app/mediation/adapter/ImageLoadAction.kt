/*
 * Closes any open screenshot prompt first, then opens the notice dialog on the detector's Activity
 * with the screenshot Uri as its icon; with no prompt open, only the second step runs.
 */
package app.mediation.adapter

import android.net.Uri
import com.navercorp.nng.android.sdk.LoungeUtils
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/**
 * Closes the screenshot prompt and opens the write screen with the screenshot attached.
 */
class ImageLoadAction(val detector: ScreenshotDetector, val uri: Uri) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        ScreenshotDetector.dialog?.dismiss()
        LoungeUtils.showNoticeDialog(detector.activity, icon = uri)
    }
}
