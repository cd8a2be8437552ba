/*
 * Notifies the listener, if one is set, that the SDK has loaded.
 */
package app.ui2

import com.navercorp.nng.android.sdk.ActivityState

object SdkLoadedAction : () -> Unit {
    override fun invoke() {
        ActivityState.callbackListener?.onSdkDidLoaded()
    }
}
