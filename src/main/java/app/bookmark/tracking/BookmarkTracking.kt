/*
 * Declares the bookmark analytics contract. Suspend methods turn a workout, or its id, type, name
 * and author, into a BookmarkBaseTrackingProperties payload and report item-selected, undo and
 * deleted events. trackBookmarkViewed is a plain call that sends a payload that is already built.
 */
package app.bookmark.tracking

import app.contentsync.Workout2
import bookmark.AnalyticsContext
import bookmark.BookmarkBaseTrackingProperties

interface BookmarkTracking {
    suspend fun baseWorkoutToBookmarkBaseTrackingProperties(
        workout: Workout2,
    ): BookmarkBaseTrackingProperties

    suspend fun trackBookmarkItemSelected(
        workoutId: String,
        workoutName: String,
        workoutType: String,
        authorName: String?,
    )

    suspend fun trackBookMarkUndoPressed(
        workoutId: String,
        workoutName: String,
        workoutType: String,
        authorName: String?,
    )

    suspend fun trackBookMarkDeleted(
        workoutId: String,
        workoutName: String,
        workoutType: String,
        authorName: String?,
    )

    /**
     * In BookmarkTrackingUseCase a null result means the type string is not mapped, and the three
     * track methods then send nothing.
     */
    suspend fun toBookmarkBaseTrackingProperties(
        workoutId: String,
        workoutType: String,
        workoutName: String,
        authorName: String?,
        planName: String?
    ): BookmarkBaseTrackingProperties?

    fun trackBookmarkViewed(
        bookmarkBaseTrackingProperties: BookmarkBaseTrackingProperties,
        viewLocation: String,
        source: String?,
        analyticsContext: AnalyticsContext?,
        isTrackable: Boolean = true
    )
}
