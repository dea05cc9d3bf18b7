/*
 * Flattens exercise groups into one explanation entry per step, keeping only steps that have media
 * for the requested gender. Each entry takes its name, transcript and step id from the step and
 * its type from the enclosing group. An empty result comes back as null, not as an empty list.
 */
package com.gartedor.fitness.ui.explanation

import android.content.res.Resources
import androidx.annotation.Keep
import com.gartedor.fitness.common.api.fitness.model.ExerciseMedia
import com.gartedor.fitness.common.model.ExerciseGroup
import com.gartedor.fitness.common.model.ExerciseGroupType
import app.goal.Gender
import java.io.Serializable

@Keep
data class ExerciseExplanation(
    val name: String,
    val type: ExerciseGroupType,
    val transcript: String?,
    val media: ExerciseMedia?,
    val stepId: String
) : Serializable {
    companion object {
        /**
         * The resources parameter is not read; output order follows group order, then step order
         * within each group.
         */
        fun buildExplanations(
            exercises: List<ExerciseGroup>,
            gender: Gender,
            res: Resources
        ): ArrayList<ExerciseExplanation>? {
            val explanations: MutableList<ExerciseExplanation> = mutableListOf()

            exercises.forEach { group ->
                group.exerciseSteps.forEach { step ->
                    val media = if (gender == Gender.Male) step.media?.male else step.media?.female

                    if (media != null) {
                        explanations.add(
                            ExerciseExplanation(
                                step.name,
                                group.type,
                                step.transcript,
                                media,
                                step.stepId
                            )
                        )
                    }
                }
            }

            // Callers must handle null: for example, two groups whose steps all lack media for
            // this gender give null, not an empty ArrayList.
            return if (explanations.isEmpty()) null else ArrayList(explanations)
        }
    }
}
