/*
 * Reads a follow-along workout by id, either in full or as a preview, null when absent.
 */
package app.followalong

import app.contentsync.FollowAlongPreview
import com.gartedor.contentful.sync.room.FollowAlongWorkout

interface FollowAlongWorkoutRepository {
    suspend fun getFollowAlongWorkout(workoutId: String): FollowAlongWorkout?
    suspend fun getFollowAlongWorkoutPreview(workoutId: String): FollowAlongPreview?
}
