/*
 * Bundles an exercise step's id, name, type and optional gender-specific media into one immutable
 * value.
 */
package com.gartedor.fitness.ui.perform

import com.gartedor.fitness.common.model.ExerciseType
import com.gartedor.fitness.common.model.GenderExerciseMedia

data class StepInfo(
    val id: String,
    val name: String,
    val media: GenderExerciseMedia?,
    val type: ExerciseType
)
