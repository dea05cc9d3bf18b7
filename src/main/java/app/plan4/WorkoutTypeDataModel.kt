/*
 * Pairs a workout type's display title with its slug.
 */
package app.plan4

data class WorkoutTypeDataModel(
    val title: String,
    val slug: String
)
