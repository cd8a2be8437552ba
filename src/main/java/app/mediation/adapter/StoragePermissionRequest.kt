/*
 * Runs when the screenshot prompt's action fires without storage permission. If the permission is
 * already held it reports success at once; otherwise it registers a result listener and asks for
 * the permission. The request goes one of three ways: a rationale dialog, a new host fragment
 * attached on the main thread, or a direct request from the existing lifecycle fragment.
 */
package app.mediation.adapter

import android.net.Uri
import androidx.core.app.ActivityCompat
import app.dialog.DialogHelper
import app.feed2.DialogClickHandler as PermissionConfirmAction
import app.ui.DialogClickHandler as PermissionCancelAction
import app.ui.PermissionChecker
import app.ui.PermissionBody
import app.ui.PermissionStore
import com.navercorp.nng.android.sdk.R
import com.navercorp.nng.android.sdk.AttachPermissionFragmentAction
import com.navercorp.nng.android.sdk.LoungeUtils
import com.navercorp.nng.android.sdk.ActivityState
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import app.ui.PermissionType

class StoragePermissionRequest(val detector: ScreenshotDetector, val uri: Uri) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        val activity = detector.activity
        val listener = PermissionResultListener(detector, uri)
        val type = PermissionType.STORAGE_READ
        // Permission may have been granted since the dialog opened; in that case the listener gets
        // true and nothing is requested.
        if (PermissionChecker.hasPermissions(activity, type)) {
            listener.invoke(true)
            return
        }
        // 103 is the request code of the storage permission
        PermissionChecker.cache.put(103, listener)
        val permissions = type.permissions()
        // If any of the type's permissions needs a rationale, a confirm/cancel dialog explains it,
        // and this method stops there without requesting.
        val showRationale = permissions.any { ActivityCompat.shouldShowRequestPermissionRationale(activity, it) }
        if (showRationale) {
            val message = activity.getString(type.descriptionResourceId)
            DialogHelper.showDialog(
                activity, null, message,
                R.string.common_dialog_confirm, PermissionConfirmAction(activity, type),
                R.string.common_dialog_cancel, PermissionCancelAction(type),
                null, null, false
            )
            return
        }
        // Records the requested type under the same code before either request path runs.
        PermissionStore.requestedTypes.put(103, type)
        if (LoungeUtils.findLifecycleFragment() == null) {
            // No host fragment yet: create one and request from there
            val body = PermissionBody(type)
            ActivityState.activity = activity
            LoungeUtils.runOnMainThread(AttachPermissionFragmentAction(activity, body))
            return
        }
        // Looked up again after the null check; if the fragment is gone by now, no request is
        // made.
        val fragment = LoungeUtils.findLifecycleFragment() ?: return
        fragment.requestPermissions(type.permissions(), 103)
    }
}
