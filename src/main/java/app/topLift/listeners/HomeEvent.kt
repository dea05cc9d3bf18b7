/*
 * One-off screen events; this ViewModel emits only the two bookmark objects, after a bookmark is
 * removed or added.
 */
package app.topLift.listeners

sealed class HomeEvent {
    data class ToWorkout(val planId: String, val dayId: String) : HomeEvent()
    data class ToViewAllPlan(val planId: String) : HomeEvent()
    data class ToRestDay(val dayId: String, val dayIndex: Int) : HomeEvent()
    object BookmarkRemoved : HomeEvent()
    object BookmarkAdded : HomeEvent()
}
