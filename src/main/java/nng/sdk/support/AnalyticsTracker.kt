package nng.sdk.support

import app.auth.PlatformCredentialsStore
import com.navercorp.nng.android.sdk.api.entity.community.SimpleLounge

/**
 * The SDK's configuration: the credentials it calls the lounge with, and the current lounge.
 */
object AnalyticsTracker {
    @JvmField
    val store = PlatformCredentialsStore()

    val credentialsStore: PlatformCredentialsStore
        get() = store

    @get:JvmName("instanceValue")
    val instance: PlatformCredentialsStore
        get() = store

    var lounge: SimpleLounge = SimpleLounge("", null)

    @JvmStatic
    fun getInstance(): AnalyticsTracker = this

    @JvmStatic
    fun lounge(): SimpleLounge = lounge

    fun currentLounge(): SimpleLounge = lounge
}
