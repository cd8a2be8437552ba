/*
 * Counts started activities to detect when the app enters or leaves the foreground, reporting only
 * through the activity whose localClassName matches the one captured at construction.
 * onActivityStarted raises the count and onActivityStopped lowers it.
 */
package app.ui2

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.logging.Logger
import app.logging.LoggerFactory

abstract class AppLifecycleTracker(
    activity: Activity?
) : Application.ActivityLifecycleCallbacks {
    private val logger: Logger
    private var mainActivityName: String? = null
    private var numStarted: Int
    init {
        logger = LoggerFactory.getLogger("AppLifeCycleTracker")
        numStarted = 0
        mainActivityName = activity?.localClassName
    }

    abstract fun onForeground(activity: Activity)
    abstract fun onBackground(activity: Activity)

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        logger.debug("AppLifeCycleTracker onActivityCreated $numStarted")
    }

    override fun onActivityDestroyed(activity: Activity) {
        logger.debug("AppLifeCycleTracker onActivityDestroyed $numStarted")
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
    }

    /**
     * Foreground fires only on the 0→1 transition. For example, starting the main activity (0→1)
     * fires it, but starting a second one (1→2) does not.
     */
    override fun onActivityStarted(activity: Activity) {
        logger.debug("AppLifeCycleTracker onActivityStarted $numStarted")
        if (numStarted == 0) {
            if (activity.localClassName == mainActivityName) {
                onForeground(activity)
            }
        }
        numStarted++
    }

    /**
     * The count is clamped at zero, so an unmatched stop cannot push it negative. Background fires
     * on reaching zero only if the last stopped activity is the main one. If a different activity
     * is stopped last, no background event fires.
     */
    override fun onActivityStopped(activity: Activity) {
        logger.debug("AppLifeCycleTracker onActivityStopped $numStarted")
        numStarted--
        if (numStarted < 0) {
            numStarted = 0
        }
        if (numStarted == 0) {
            if (activity.localClassName == mainActivityName) {
                onBackground(activity)
            }
        }
    }

}
