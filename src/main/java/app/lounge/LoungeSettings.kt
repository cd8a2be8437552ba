package app.lounge

import nng.sdk.support.AnalyticsTracker

/**
 * Where the board picker reaches the current lounge (kept by AnalyticsTracker).
 */
object LoungeSettings {
    val instance: AnalyticsTracker
        get() = AnalyticsTracker
}
