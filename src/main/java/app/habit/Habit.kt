/*
 * Immutable value holding one habit's display data and its completion count.
 */
package app.habit

data class Habit(
    val title: String,
    val category: String,
    val completedCount: Int,
    val backgroundDrawable: Int
)
