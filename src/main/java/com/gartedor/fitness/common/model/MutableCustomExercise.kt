/*
 * Holds one editable exercise group, made of an ordered, mutable list of steps, and exposes those
 * steps through ExerciseGroup. A random id is supplied when none is given. removeStep deletes a
 * step by its id and reports where it was. canRemoveAStep tells whether more than one step
 * remains.
 */
package com.gartedor.fitness.common.model

import java.io.Serializable
import java.util.UUID
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class MutableCustomExercise(
    @field:Json(name = "id")
    public val id: String = generateId(),
    @field:Json(name = "steps")
    public val steps: ArrayList<MutableCustomExerciseStep>,
) : ExerciseGroup, Serializable {

    public val canRemoveAStep: Boolean
        get() = steps.size > 1

    /**
     * Removes only the first step whose stepId matches and returns its former index. If nothing
     * matches, it returns null and leaves the list unchanged.
     */
    public fun removeStep(stepId: String): Int? {
        val index = steps.indexOfFirst { it.stepId == stepId }
        return if (index >= 0) {
            steps.removeAt(index)
            index
        } else {
            null
        }
    }

    override val exerciseSteps: List<ExerciseStep>
        get() = steps

    public companion object {
        public fun generateId(): String = "custom-exercise-${UUID.randomUUID()}"
    }
}
