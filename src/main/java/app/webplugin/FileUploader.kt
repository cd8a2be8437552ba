package app.webplugin

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.webkit.ValueCallback
import android.widget.Toast
import androidx.core.content.FileProvider
import com.navercorp.nng.android.sdk.ActivityState
import com.navercorp.nng.android.sdk.R
import app.logging.Logger
import app.logging.LoggerFactory
import app.ui.FileChooserCallback
import app.ui.PermissionChecker
import app.ui2.FileChooserFragment
import java.io.File
import app.ui.PermissionType

/**
 * Connects a web page's file input to Android activities: it builds content-picker, camera, video
 * and sound-recording intents and launches them through a FileChooserFragment with request code
 * 128. It keeps the page's callbacks so they can be answered with null when nothing can be
 * launched.
 */
class FileUploader(@JvmField val activity: Activity?) : FileChooserCallback {
    /**
     * Set by uploadFile before any launch, so the failure path in startActivityWithFragment can
     * answer it; that path clears it after sending null.
     */
    @JvmField
    var uploadCallback: ValueCallback<Uri?>? = null

    /**
     * Array-form page callback; in this class it is only read on the failure path, where it
     * receives null and is cleared.
     */
    @JvmField
    var legacyCallback: ValueCallback<Array<Uri>>? = null

    /**
     * Becomes true when the fragment's launch found no handling activity and the default intent
     * was tried on the activity instead.
     */
    @JvmField
    var fallbackUsed: Boolean = false

    /**
     * Absolute path of the photo file most recently named by createCameraIntent; each call
     * overwrites it, including calls made through createDefaultIntent.
     */
    @JvmField
    var capturePath: String? = null

    @JvmField
    val logger: Logger = LoggerFactory.create("WebViewFileUploader")

    /**
     * Tries the fragment with request code 128. If no activity handles the intent, it retries on
     * the host activity with createDefaultIntent and the same code. If that also finds no
     * activity, it shows a toast and answers both callbacks with null. Any other exception,
     * including a null fragment hitting !!, is only printed.
     */
    fun startActivityWithFragment(fragment: FileChooserFragment?, intent: Intent) {
        logger.debug("startActivityWithFragment start")
        try {
            fragment!!.startActivityForResult(intent, 128)
        } catch (ex: ActivityNotFoundException) {
            try {
                fallbackUsed = true
                activity!!.startActivityForResult(createDefaultIntent(), 128)
            } catch (ignore: ActivityNotFoundException) {
                Toast.makeText(
                    activity,
                    R.string.common_msg_error_upload_file_failed,
                    Toast.LENGTH_LONG,
                ).show()
                // The page's pending file input hears that no file came.
                uploadCallback?.onReceiveValue(null).also { uploadCallback = null }
                // The also block runs even when the callback is null, so the field is always
                // cleared here.
                legacyCallback?.onReceiveValue(null).also { legacyCallback = null }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Names the file as the current millisecond count plus ".jpg" in the app-specific external
     * Pictures folder. For example, 12345 gives ".../Pictures/12345.jpg". The path is stored in
     * capturePath, and the file's content URI is passed as EXTRA_OUTPUT so the camera writes its
     * picture there. If getExternalFilesDir returns null, the !! throws.
     */
    fun createCameraIntent(): Intent {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        logger.debug("createCameraIntent start nougat")
        val pictureFolderAbsPath: File = activity!!.getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!
        val imagePath = pictureFolderAbsPath.absolutePath + File.separator + System.currentTimeMillis() + ".jpg"
        capturePath = imagePath
        // The authority is the package name plus a fixed suffix. FileProvider throws
        // IllegalArgumentException unless a provider for that authority covers this folder.
        val imageUri: Uri = FileProvider.getUriForFile(activity!!, activity!!.packageName + ".navergame.provider", File(imagePath))
        logger.debug("createCameraIntent end path=$imageUri")
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
        return intent
    }

    fun createDefaultIntent(): Intent {
        val actionIntent = createGetContentIntent("*/*")
        val hasCamera = PermissionChecker.hasPermissions(activity, PermissionType.CAMERA)
        val hasAudio = PermissionChecker.hasPermissions(activity, PermissionType.MICROPHONE)

        return if (hasCamera && !hasAudio) {
            val camera = createCameraIntent()
            val videoCapture = Intent(MediaStore.ACTION_VIDEO_CAPTURE)
            val chooser = createChooserIntent(camera, videoCapture)
            chooser.putExtra(
                Intent.EXTRA_INTENT,
                actionIntent
            )
            chooser
        } else if (!hasCamera && hasAudio) {
            val audioCapture = Intent("android.provider.MediaStore.RECORD_SOUND")
            val chooser = createChooserIntent(audioCapture)
            chooser.putExtra(
                Intent.EXTRA_INTENT,
                actionIntent
            )
            chooser
        } else if (hasCamera && hasAudio) {
            val camera = createCameraIntent()
            val videoCapture = Intent(MediaStore.ACTION_VIDEO_CAPTURE)
            val audioCapture = Intent("android.provider.MediaStore.RECORD_SOUND")
            val chooser = createChooserIntent(camera, videoCapture, audioCapture)
            chooser.putExtra(
                Intent.EXTRA_INTENT,
                actionIntent
            )
            chooser
        } else {
            // With neither camera nor microphone permission, the plain content picker is returned
            // without a chooser.
            actionIntent
        }
    }

    override fun uploadFile(callback: ValueCallback<Uri?>?, mode: String?) {
        var captureMode = mode
        logger.debug("uploadFile start")
        val hostActivity = activity as Activity
        val _acceptType = "image/*"
        logger.debug("createCameraIntent start nougat")
        val pictureFolderAbsPath: File = hostActivity.getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!
        val imageFile = File(pictureFolderAbsPath.absolutePath + File.separator + System.currentTimeMillis() + ".jpg")
        FileProvider.getUriForFile(hostActivity, hostActivity.packageName + ".navergame.provider", imageFile)

        // Trim whitespace and control characters from both ends of the accept type
        var start = 0
        var end = _acceptType.length - 1

        var startFound = false

        // Moves start forward past characters with code at most 0x20, then moves end back the same
        // way. For "  a/b " it ends with start 2 and end 4, giving "a/b".
        while (start <= end) {
            val index = if (!startFound) start else end
            val match = _acceptType[index].code <= 0x20

            if (!startFound) {
                if (!match) {
                    startFound = true
                } else {
                    start++
                }
            } else {
                if (!match) {
                    break
                } else {
                    end--
                }
            }
        }

        val trimmed = _acceptType.subSequence(start, end + 1).toString()
        val fileAcceptType = if (trimmed.isEmpty()) "*/*" else _acceptType

        val fullMimeType = fileAcceptType.split(";").toTypedArray()
        val primaryMimeType = fullMimeType[0]

        if (mode == null || mode.isEmpty()) {
            captureMode = "filesystem"
        }
        if (mode != null && mode == "filesystem") {
            for (mimetype in fullMimeType) {
                val params = mimetype.split("=").toTypedArray()
                if (params.size == 2 && "capture" == params[0]) {
                    captureMode = params[1]
                }
            }
        }

        uploadCallback = callback
        val action = mimeActions[primaryMimeType]
        if (action != null) {
            when (action) {
                "selectImage" -> {
                    logger.debug("selectImage start")
                    // Without camera permission, only the content picker for the primary type is
                    // offered.
                    if (!PermissionChecker.hasPermissions(hostActivity, PermissionType.CAMERA)) {
                        // The fragment is looked up by tag in ActivityState's activity, and this
                        // uploader is set as its pendingCallback before the launch.
                        val fragment = ActivityState.activity?.fragmentManager
                            ?.findFragmentByTag("LIFECYCLE_FRAGMENT_TAG") as FileChooserFragment?
                        fragment?.pendingCallback = this
                        startActivityWithFragment(fragment!!, createGetContentIntent(primaryMimeType))
                        return
                    }

                    var intent = createCameraIntent()
                    // In "camera" mode the camera intent is launched directly; in any other mode
                    // it becomes an extra choice beside the content picker.
                    if (captureMode == null || captureMode != "camera") {
                        intent = createChooserIntent(intent)
                        intent.putExtra(
                            Intent.EXTRA_INTENT,
                            createGetContentIntent(
                                primaryMimeType
                            )
                        )
                    }

                    val fragment = ActivityState.activity?.fragmentManager
                        ?.findFragmentByTag("LIFECYCLE_FRAGMENT_TAG") as FileChooserFragment?
                    fragment?.pendingCallback = this
                    startActivityWithFragment(fragment!!, intent)
                    return
                }

                "selectVideo" -> {
                    if (!PermissionChecker.hasPermissions(hostActivity, PermissionType.CAMERA)) {
                        val fragment = ActivityState.activity?.fragmentManager
                            ?.findFragmentByTag("LIFECYCLE_FRAGMENT_TAG") as FileChooserFragment?
                        fragment?.pendingCallback = this
                        startActivityWithFragment(fragment!!, createGetContentIntent(primaryMimeType))
                        return
                    }

                    var intent = Intent(MediaStore.ACTION_VIDEO_CAPTURE)

                    // "camcorder" launches video capture directly; other modes wrap it in a
                    // chooser with the content picker.
                    if (captureMode == null || captureMode != "camcorder") {
                        intent = createChooserIntent(intent)
                        intent.putExtra(
                            Intent.EXTRA_INTENT,
                            createGetContentIntent(
                                primaryMimeType
                            )
                        )
                    }

                    val fragment = ActivityState.activity?.fragmentManager
                        ?.findFragmentByTag("LIFECYCLE_FRAGMENT_TAG") as FileChooserFragment?
                    fragment?.pendingCallback = this
                    startActivityWithFragment(fragment!!, intent)
                    return
                }

                "selectAudio" -> {
                    // Unlike the image and video branches, audio checks no permission before
                    // offering sound recording.
                    var intent = Intent("android.provider.MediaStore.RECORD_SOUND")

                    // "microphone" launches the recorder directly; other modes offer the content
                    // picker as the chooser's main target.
                    if (captureMode == null || captureMode != "microphone") {
                        intent = createChooserIntent(intent)
                        intent.putExtra(
                            Intent.EXTRA_INTENT,
                            createGetContentIntent(
                                primaryMimeType
                            )
                        )
                    }

                    val fragment = ActivityState.activity?.fragmentManager
                        ?.findFragmentByTag("LIFECYCLE_FRAGMENT_TAG") as FileChooserFragment?
                    fragment?.pendingCallback = this
                    startActivityWithFragment(fragment!!, intent)
                    return
                }
            }
        }
        // Unmapped types and "selectAll" use createDefaultIntent, so what is offered depends on
        // the permissions currently granted.
        val fragment = ActivityState.activity?.fragmentManager?.findFragmentByTag(
            "LIFECYCLE_FRAGMENT_TAG"
        ) as FileChooserFragment?
        fragment?.pendingCallback = this
        startActivityWithFragment(fragment!!, createDefaultIntent())
    }

    /**
     * The web page's file input: the page's own callback is already kept in legacyCallback.
     */
    fun uploadFile(acceptType: String?, mode: String?) = uploadFile(null as ValueCallback<Uri?>?, mode)

    companion object {
        // CATEGORY_OPENABLE limits results to content that can be opened as a stream, and the type
        // filters which providers are listed.
        @JvmStatic
        fun createGetContentIntent(mimeType: String): Intent {
            val intent = Intent(Intent.ACTION_GET_CONTENT)
            intent.addCategory(Intent.CATEGORY_OPENABLE)
            intent.type =
                mimeType // NOTE: Gets a list of content providers that understand this type of data
            return intent
        }

        // The given intents become extra choices under the title "Select File"; callers set
        // EXTRA_INTENT afterwards as the chooser's main target.
        @JvmStatic
        fun createChooserIntent(vararg intents: Intent): Intent {
            val chooser = Intent(Intent.ACTION_CHOOSER)
            chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, intents)
            chooser.putExtra(
                Intent.EXTRA_TITLE,
                "Select File"
            )
            return chooser
        }

        // Keys are matched as exact strings, so a type such as "image/png" finds no entry and goes
        // to the default intent.
        @JvmField
        val mimeActions = HashMap<String, String>().also {
            it["*/*"] = "selectAll"
            it["image/*"] = "selectImage"
            it["video/*"] = "selectVideo"
            it["audio/*"] = "selectAudio"
        }
    }
}
