/*
 * Read access to community workouts: one full CommunityWorkout by key, or list models by author or
 * for the ids in nextToken.
 */
package data.communityworkout

import app.plan4.CommunityWorkoutDataModel
import com.gartedor.contentful.sync.datamodels.CommunityWorkout

interface CommunityWorkoutRepository {
    suspend fun getWorkout(key: String): CommunityWorkout?

    suspend fun getAllWorkoutsByAuthor(authorId: String): List<CommunityWorkoutDataModel>

    suspend fun getAllWorkouts(nextToken: List<String>): List<CommunityWorkoutDataModel>
}
