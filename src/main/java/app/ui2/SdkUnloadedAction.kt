/*
 * Notifies the listener, if one is set, that the SDK has unloaded.
 */
package app.ui2

import com.navercorp.nng.android.sdk.ActivityState

object SdkUnloadedAction : () -> Unit {
    override fun invoke() {
        ActivityState.callbackListener?.onSdkDidUnloaded()
    }
}
