/*
 * Wraps the ordered list of workout items planned for one day.
 */
package app.plan4

data class Day(val workouts: List<WorkoutItem>)
