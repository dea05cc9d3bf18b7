/*
 * Holds one community workout as immutable values, with its level typed as WorkoutLevel and only
 * showNewUntilDate and workoutTypeId allowed to be null.
 */
package app.plan4

import com.gartedor.fitness.common.api.fitness.model.WorkoutLevel
import java.util.Date

data class CommunityWorkoutDataModel(
    val id: String,
    val name: String,
    val authorName: String,
    val overview: String,
    val showNewUntilDate: Date?,
    val duration: Int,
    val level: WorkoutLevel,
    val imageUrl: String,
    val workoutTypeId: String?,
    val environment: String,
    val bodyArea: List<String>,
    val links: List<String>
)
