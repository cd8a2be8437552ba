/*
 * Process-wide holder: store is one PlatformCredentialsStore created with the object, and lounge
 * is a replaceable SimpleLounge. The Jvm annotations let Java read both as statics.
 */
package nng.sdk.support

import app.auth.PlatformCredentialsStore
import com.navercorp.nng.android.sdk.api.entity.community.SimpleLounge

/**
 * The SDK's configuration: the credentials it calls the lounge with, and the current lounge.
 */
object AnalyticsTracker {
    @JvmField
    val store = PlatformCredentialsStore()

    @JvmStatic
    var lounge: SimpleLounge = SimpleLounge("", null)
}
