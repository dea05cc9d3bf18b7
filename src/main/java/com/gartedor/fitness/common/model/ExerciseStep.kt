package com.gartedor.fitness.common.model

import com.gartedor.fitness.common.api.fitness.model.RepsTarget
import com.gartedor.fitness.common.api.fitness.model.TopLift

/**
 * One exercise within a group. Reps, time and weight targets are looked up per set index, so they
 * can differ between sets. Each lookup may return null, and callers must handle that case.
 */
interface ExerciseStep {
    /**
     * The name of the exercise
     */
    val name: String

    /**
     * The transcript of the exercise
     */
    val transcript: String?

    /**
     * A unique identifier for the exercise
     */
    val exerciseId: String

    /**
     * A unique identifier for this step of the exercise
     */
    val stepId: String

    /**
     * Media for the exercise
     */
    val media: GenderExerciseMedia?

    /**
     * The reps target for the given set of the step
     */
    fun repsTarget(forSet: Int): RepsTarget?

    /**
     * The time target for the given set of the step
     */
    fun timeTarget(forSet: Int): Double?

    /**
     * The weight target for the given set of the step
     */
    fun weightTarget(forSet: Int): Double?

    /**
     * The number of sets for this step of the exercise
     */
    val numberOfSets: Int

    /**
     * The top lift for this exercise
     */
    val topLift: TopLift?

    /**
     * The exercise type for this step
     */
    val type: ExerciseType
}
