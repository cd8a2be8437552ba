package lounge

import nng.sdk.support.AnalyticsTracker

/**
 * Where the feed reaches the current lounge (kept by AnalyticsTracker).
 */
object LoungeManager {
    val instance: AnalyticsTracker
        get() = AnalyticsTracker
}
