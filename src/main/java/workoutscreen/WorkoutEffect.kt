/*
 * Two effect values, Dismiss and OpenSettings, in a closed sealed hierarchy.
 */
package workoutscreen

sealed class WorkoutEffect{
    object Dismiss : WorkoutEffect()
    object OpenSettings : WorkoutEffect()
}
