/*
 * Only writes one debug line with the scanned path and content URI, building a fresh logger on
 * each call.
 */
package app.webplugin

import android.media.MediaScannerConnection
import android.net.Uri
import app.logging.LoggerFactory

/**
 * Logs that a photo just taken was added to the media store.
 */
class MediaScanListener : MediaScannerConnection.OnScanCompletedListener {
    override fun onScanCompleted(path: String?, uri: Uri?) {
        LoggerFactory.create("MediaScanListener").d("scanned %s -> %s", path, uri)
    }
}
