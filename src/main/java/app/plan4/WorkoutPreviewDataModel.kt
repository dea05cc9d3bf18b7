/*
 * Holds the preview fields of one workout, and implements WorkoutItem through id, name and
 * imageUrl so it can be passed wherever a WorkoutItem is expected.
 */
package app.plan4

import com.gartedor.fitness.common.api.fitness.model.WorkoutLevel
import com.gartedor.contentful.sync.WorkoutStyle
import java.util.Date

data class WorkoutPreviewDataModel(
    override val id: String,
    val createdAt: Date?,
    val updatedAt: Date?,
    override val name: String,
    val overview: String,
    val showNewUntilDate: Date?,
    val level: WorkoutLevel,
    val duration: Int,
    val numberOfExercises: Int,
    override val imageUrl: String,
    val workoutType: WorkoutStyle?,
    val timeOfDay: Int
) : WorkoutItem
