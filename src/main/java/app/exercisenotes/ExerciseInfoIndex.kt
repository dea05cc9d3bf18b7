/*
 * Maps step ids to exercise display details used when note rows are bound.
 */
package app.exercisenotes

import com.gartedor.fitness.common.model.ExerciseGroupType

class ExerciseInfoIndex {
    val infoByStepId = HashMap<String, ExerciseInfo>()

    data class ExerciseInfo(
        val name: String,
        val type: ExerciseGroupType,
        val stepId: String,
        val exerciseId: String
    )

    fun findExerciseInfo(stepId: String, exerciseId: String): ExerciseInfo? {
        // A missing step id falls back to a scan of all entries for a matching exercise id,
        // returning whichever match it meets first, or null.
        return infoByStepId[stepId] ?: infoByStepId.values.find { it.exerciseId == exerciseId }
    }
}
