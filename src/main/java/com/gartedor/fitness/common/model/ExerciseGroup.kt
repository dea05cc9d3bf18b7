/*
 * A group of exercise steps; its set count and kind come from its first step and its step count.
 */
package com.gartedor.fitness.common.model

interface ExerciseGroup {
    val exerciseSteps: List<ExerciseStep>

    /**
     * first() throws when the list is empty.
     */
    val numberOfSets: Int
        get() = exerciseSteps.first().numberOfSets

    val type: ExerciseGroupType
        get() = ExerciseGroupType.fromCount(exerciseSteps.size)
}
