/*
 * Runs an action only if at least 300 ms have passed since the previous call.
 */
package app.events

import app.ui.widgets.WorkoutCompletedAction

internal class ClickThrottle : Throttle {

    private var lastInvokeTime: Long = 0

    override fun throttle(event: WorkoutCompletedAction) {

        if (System.currentTimeMillis() - lastInvokeTime >= 300) {
            event.invoke()
        }

        // The timestamp is reset even on dropped calls. Taps at 0, 200 and 400 ms therefore run
        // only the first.
        lastInvokeTime = System.currentTimeMillis()
    }
}
