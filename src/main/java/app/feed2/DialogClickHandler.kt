package app.feed2

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.webkit.JsPromptResult
import android.webkit.JsResult
import android.widget.EditText
import app.ui.PermissionBody
import app.ui.PermissionStore
import app.ui.PermissionType
import com.google.android.gms.ads.internal.util.zzat
import com.google.android.gms.ads.internal.util.zzs
import com.google.android.gms.ads.internal.zzt
import com.navercorp.nng.android.sdk.AttachPermissionFragmentAction
import com.navercorp.nng.android.sdk.LoungeUtils
import com.navercorp.nng.android.sdk.ActivityState

/**
 * Dialog button handler shared by three cases, selected by [classId]:
 * answering a JavaScript dialog, requesting a permission and sharing text.
 */
class DialogClickHandler : DialogInterface.OnClickListener {

    /**
     * Set only by the constructors, to 0, 1 or 2, and decides how onClick casts primary and
     * secondary, so both must match the constructor that set it.
     */
    val classId: Int
    val primary: Any?
    val secondary: Any?

    // Permission request: the permission type and the activity that asks for it
    constructor(activity: Activity, permissionType: PermissionType) {
        this.classId = 1
        this.primary = permissionType
        this.secondary = activity
    }

    // JavaScript dialog: the result and, for prompts, the input field
    constructor(jsResult: JsResult, editText: EditText?) {
        this.classId = 0
        this.primary = jsResult
        this.secondary = editText
    }

    // Share action: the share helper and the text to share
    constructor(share: zzat, text: String?) {
        this.classId = 2
        this.primary = share
        this.secondary = text
    }

    override fun onClick(dialog: DialogInterface, which: Int) {
        when (classId) {
            1 -> {
                val requests = PermissionStore.requests
                val type = this.primary as PermissionType
                // The type is stored under its code before any request is made; that same code is
                // passed to requestPermissions.
                PermissionStore.requests.put(type.getCode(), type)
                // Without a lifecycle fragment, the activity becomes the current one and the request
                // goes to runOnMainThread inside an AttachPermissionFragmentAction. Otherwise
                // requestPermissions is called on that fragment.
                if (LoungeUtils.findLifecycleFragment() == null) {
                    val permissionBody = PermissionBody(type)
                    val activity = secondary as Activity
                    ActivityState.activity = activity
                    LoungeUtils.runOnMainThread(AttachPermissionFragmentAction(activity, permissionBody))
                } else {
                    val lifecycleFragment = LoungeUtils.findLifecycleFragment()
                    if (lifecycleFragment != null) {
                        lifecycleFragment.requestPermissions(type.getNames(), type.getCode())
                    }
                }
                return
            }
            0 -> {
                val result = primary as JsResult
                val text = secondary as EditText?
                if (text == null) {
                    result.confirm()
                } else {
                    (result as JsPromptResult).confirm(text.text.toString())
                }
                return
            }
            else -> {
                val share = primary as zzat
                zzt.zzc()
                // Builds a text/plain SEND intent inside a chooser titled "Share via". A null text
                // is put as a null extra.
                val createChooser = Intent.createChooser(Intent("android.intent.action.SEND").setType("text/plain").putExtra("android.intent.extra.TEXT", secondary as String?), "Share via")
                zzs.zzY(share.zza, createChooser)
                return
            }
        }
    }
}
