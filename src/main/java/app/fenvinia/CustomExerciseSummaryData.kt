package app.fenvinia

import com.gartedor.fitness.common.api.fitness.model.BodyArea
import com.gartedor.fitness.common.api.fitness.model.GarneBex
import com.gartedor.fitness.common.model.CustomExerciseSummary
import com.gartedor.fitness.common.model.ExerciseType
import com.gartedor.fitness.common.model.GenderExerciseMedia

/**
 * Fixed-value CustomExerciseSummary; each getter returns its constructor argument as given. Only
 * bodyAreas, garneBex and media may be null.
 */
class CustomExerciseSummaryData(
    private val garneBex: GarneBex?,
    private val type: ExerciseType,
    private val media: GenderExerciseMedia?,
    val uuid: String,
    private val name: String,
    private val transcript: String,
    private val bodyAreas: List<BodyArea>?,
) : CustomExerciseSummary {
    override fun getBodyAreas(): List<BodyArea>? {
        return bodyAreas
    }

    override fun getMedia(): GenderExerciseMedia? {
        return media
    }

    override fun getName(): String {
        return name
    }

    override fun getGarneBex(): GarneBex? {
        return garneBex
    }

    override fun getTranscript(): String {
        return transcript
    }

    override fun getType(): ExerciseType {
        return type
    }

    override fun getUuid(): String {
        return uuid
    }
}
