/*
 * Contract for passing a completed-workout action through a rate limit.
 */
package app.events

import app.ui.widgets.WorkoutCompletedAction

interface Throttle {

    fun throttle(action: WorkoutCompletedAction)

    companion object
}
