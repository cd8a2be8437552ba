/*
 * Headless fragment that forwards its lifecycle to a LifecycleRegistry and to registered
 * observers, and receives activity and permission results on behalf of the upload and permission
 * helpers. For request code 128 it picks a result Uri (a captured file, the returned intent data,
 * or null) and hands it to whichever upload callback the pending FileUploader holds. Permission
 * results are matched against PermissionStore.types by request code: a full grant runs the cached
 * PermissionChecker function, and a denial shows a dialog offering the settings screen. Creation
 * events go to the registry before the observers, while teardown events go to the observers first,
 * mirroring each other.
 */
package app.ui2

import android.app.Activity
import android.app.Fragment
import android.content.Intent
import android.content.pm.PackageManager
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.dialog.DialogHelper
import app.ui.DialogClickHandler
import app.ui.FileChooserCallback
import app.ui.ItemSource
import app.ui.PermissionChecker
import app.ui.PermissionStore
import app.webplugin.FileUploader
import app.webplugin.MediaScanListener
import com.navercorp.nng.android.sdk.ActivityState
import com.navercorp.nng.android.sdk.LoungeUtils
import com.navercorp.nng.android.sdk.R
import java.io.File

class FileChooserFragment : Fragment(), LifecycleOwner {

    /**
     * Observers are notified on every lifecycle callback and dropped in onDestroy, so a reused
     * fragment needs them added again.
     */
    val observers = ArrayList<FragmentLifecycleObserver>()

    val lifecycleRegistry = LifecycleRegistry(this)

    var pendingCallback: FileChooserCallback? = null

    val registry: LifecycleRegistry
        get() = lifecycleRegistry

    fun addObserver(observer: FragmentLifecycleObserver) {
        observers.add(observer)
    }

    override fun getLifecycle(): Lifecycle {
        return lifecycleRegistry
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Without a pending callback the result is ignored; the cast below throws if the callback
        // is not a FileUploader.
        val callback = pendingCallback ?: return
        val uploader = callback as FileUploader
        (LoungeUtils.findLifecycleFragment() as FileChooserFragment).pendingCallback = null

        // Request code used by FileUploader when it starts the chooser
        if (requestCode == 128) {
            val uri: Uri?

            if (resultCode == Activity.RESULT_OK && !uploader.fallbackUsed) {
                val path = uploader.capturePath
                // An empty or missing capture path means the chooser returned content, so the
                // intent's data Uri is used.
                if (path == null || path.length <= 0) {
                    uri = data?.data
                } else {
                    val file = File(path)
                    // If the captured file is missing, the intent's data Uri is used instead.
                    if (file.exists()) {
                        uri = Uri.fromFile(file)
                        // Let the media scanner pick up the captured file
                        val scanListener = MediaScanListener()
                        val scannedFile = File(path)
                        if (scannedFile.exists()) {
                            val paths = arrayOf(scannedFile.absolutePath)
                            // Throws if the uploader has no activity.
                            MediaScannerConnection.scanFile(uploader.activity!!, paths, null, scanListener)
                        }
                    } else {
                        uri = data?.data
                    }
                }
            } else {
                uri = null
            }

            // The single-Uri callback wins over the array callback; each is cleared after one call
            // so a later result cannot reach it twice.
            val uploadCallback = uploader.uploadCallback
            if (uploadCallback != null) {
                uploadCallback.onReceiveValue(uri)
                uploader.uploadCallback = null
            } else {
                val legacyCallback = uploader.legacyCallback
                if (legacyCallback != null) {
                    // The array callback gets a one-element array, or null when no Uri was chosen.
                    val uris = if (uri != null) arrayOf(uri) else null
                    legacyCallback.onReceiveValue(uris)
                    uploader.legacyCallback = null
                }
            }

            // Reset for the next chooser launch.
            uploader.fallbackUsed = false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
        for (observer in observers)
            observer.onCreate(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        for (observer in observers)
            observer.onDestroy(this)

        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        observers.clear()
    }

    override fun onPause() {
        super.onPause()
        for (observer in observers)
            observer.onPause(this)
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    }

    /**
     * Copies the values of PermissionStore.types by index into a list, then handles only a request
     * code matching one entry; any other code goes to super.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        val types = PermissionStore.types
        val size = types.size()
        val typeList = ArrayList<ItemSource>()
        for (index in 0 until size) {
            typeList.add(types.valueAt(index))
        }

        for (element in typeList) {
            if (requestCode == element.code) {
                // Throws if no activity is current.
                val activity = ActivityState.activity!!

                // An empty grantResults array counts as a denial, as does any single denied
                // permission.
                if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
                    Toast.makeText(activity, R.string.common_permission_grant_success, Toast.LENGTH_SHORT).show()
                    val cache = PermissionChecker.cache
                    // The cached function for this code is called with true once and then removed.
                    val function = cache.get(requestCode)
                    function?.invoke(true)
                    cache.remove(requestCode)
                    return
                }

                // The same table is looked up by request code here; the entry's limit string
                // becomes the dialog message.
                val type: ItemSource = PermissionStore.types[requestCode]
                val message = activity.getString(type.limit)
                val positiveTextId = R.string.common_dialog_settings
                // The settings button's handler gets the activity with mode 0, the later button's
                // gets the type with mode 1.
                val positiveListener = DialogClickHandler(activity, 0)
                val negativeTextId = R.string.common_dialog_later
                val negativeListener = DialogClickHandler(type, 1)
                DialogHelper.show(activity, null, message, positiveTextId, positiveListener, negativeTextId, negativeListener, null, null, false)
                return
            }
        }

        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onResume() {
        super.onResume()
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
        for (observer in observers)
            observer.onResume(this)
    }

    override fun onStart() {
        super.onStart()
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
        for (observer in observers)
            observer.onStart(this)
    }

    override fun onStop() {
        super.onStop()
        for (observer in observers)
            observer.onStop(this)
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
    }
}
