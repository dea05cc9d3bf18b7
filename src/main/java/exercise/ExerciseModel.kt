/*
 * Holds one exercise's data: id, name, type and transcript are always set, while body areas, top
 * lift and gender media may be null.
 */
package exercise

import com.gartedor.fitness.common.api.fitness.model.BodyArea
import com.gartedor.fitness.common.api.fitness.model.TopLift
import com.gartedor.fitness.common.model.ExerciseType
import com.gartedor.fitness.common.model.GenderExerciseMedia

class ExerciseModel(
    val id: String,
    val name: String,
    val type: ExerciseType,
    val bodyAreas: List<BodyArea>?,
    val topLift: TopLift?,
    val genderMedia: GenderExerciseMedia?,
    val transcript: String
)
