/*
 * Shows the detector's shared dialog again if one is stored; otherwise it does nothing.
 */
package app.mediation.adapter

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

object DialogShowAction : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        ScreenshotDetector.dialog?.show()
    }
}
