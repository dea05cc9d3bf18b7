/*
 * Holds an exercise group read from JSON, with its steps under the key details, and exposes that
 * same list as the group's exercise steps.
 */
package com.gartedor.fitness.common.api.fitness.model

import com.gartedor.fitness.common.model.ExerciseGroup
import com.gartedor.fitness.common.model.ExerciseStep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StoreExerciseGroup(
    @Json(name = "details")
    val steps: List<StoreExerciseStep>
) : ExerciseGroup {
    override val exerciseSteps: List<ExerciseStep>
        get() = steps

}
