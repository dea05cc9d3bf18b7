/*
 * Optional bookmark tracking fields, each defaulting to null so callers pass only known values.
 */
package bookmark

data class BookmarkBaseTrackingProperties(
    val creatorName: String? = null,
    val workoutID: String? = null,
    val workoutType: String? = null,
    val authorName: String? = null,
    val workoutName: String? = null,
    val planName: String? = null,
)
