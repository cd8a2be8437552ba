/*
 * A single method through which the web view asks the host for a file Uri.
 */
package app.ui

import android.net.Uri
import android.webkit.ValueCallback

/**
 * Picks a file (or takes a photo) and hands its Uri to [callback]; [mode] names the capture source.
 */
interface FileChooserCallback {
    fun uploadFile(callback: ValueCallback<Uri?>?, mode: String?)
}
