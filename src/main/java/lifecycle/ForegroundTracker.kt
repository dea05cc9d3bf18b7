/*
 * Counts activities between start and stop callbacks to tell when the app has no visible activity.
 * It must be registered as activity lifecycle callbacks on the Application to receive these
 * events. Only the start and stop callbacks change state; the rest do nothing.
 */
package lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * This class tracks whether the app is in foreground and allows to check the state via [inBackground]
 */
class ForegroundTracker : Application.ActivityLifecycleCallbacks {

    /**
     * Rises on each start and falls on each stop, so it is zero when no activity is visible.
     */
    private var startedActivityCount: Int = 0

    /**
     * Starts false, so the app reads as foreground until the first time every activity has
     * stopped.
     */
    var inBackground: Boolean = false
        private set

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) = Unit

    override fun onActivityStarted(activity: Activity) {
        // Only the first start after a zero count flips the flag; later starts just add to the
        // count.
        if (startedActivityCount == 0) {
            inBackground = false
        }
        startedActivityCount++
    }

    override fun onActivityResumed(activity: Activity) = Unit

    override fun onActivityPaused(activity: Activity) = Unit

    /**
     * The count drops before the check, so the stop of the last visible activity sets the flag.
     */
    override fun onActivityStopped(activity: Activity) {
        startedActivityCount--
        if (startedActivityCount == 0) {
            inBackground = true
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, p1: Bundle) = Unit

    override fun onActivityDestroyed(activity: Activity) = Unit
}
