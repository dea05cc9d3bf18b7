/*
 * Holds one custom exercise's summary values as constructor properties for the
 * CustomExerciseSummary interface; topLift, media and bodyAreas may be null.
 */
package app.exercisepicker

import com.gartedor.fitness.common.api.fitness.model.BodyArea
import com.gartedor.fitness.common.api.fitness.model.TopLift
import com.gartedor.fitness.common.model.CustomExerciseSummary
import com.gartedor.fitness.common.model.ExerciseType
import com.gartedor.fitness.common.model.GenderExerciseMedia

/**
 * Each constructor value overrides the interface property of the same name.
 */
class CustomExerciseSummaryData(
    override val topLift: TopLift?,
    override val type: ExerciseType,
    override val media: GenderExerciseMedia?,
    override val uuid: String,
    override val name: String,
    override val transcript: String,
    override val bodyAreas: List<BodyArea>?,
) : CustomExerciseSummary {
}
