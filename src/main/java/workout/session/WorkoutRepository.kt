/*
 * Declares suspending lookups for workouts, their collections, and follow-along and community
 * workouts by id. Callers may pass a plan id and a session type to getWorkout.
 */
package workout.session

import com.gartedor.contentful.sync.datamodels.CommunityWorkout
import com.gartedor.contentful.sync.room.FollowAlongWorkout
import com.gartedor.contentful.sync.room.workoutOverview.WorkoutSessionType
import com.gartedor.fitness.common.model.Workout

interface WorkoutRepository {
    suspend fun isFeatured(id: String): Boolean
    /**
     * Returns null when no workout is found for the id.
     */
    suspend fun getWorkout(id: String, planId: String?, workoutSessionType: WorkoutSessionType?): Workout?
    suspend fun isWorkoutInCollection(id: String, workoutId: String): Boolean
    suspend fun collectionNameOfWorkout(id: String): String?
    suspend fun getFollowAlongWorkout(id: String): FollowAlongWorkout?
    suspend fun getCommunityWorkout(communityWorkoutId: String): CommunityWorkout?
}
