/*
 * Holds one editable custom workout day that is stored as JSON by key name and is also
 * Java-serializable, and exposes it through the WorkoutDay interface. The editable customName
 * serves as the name, and the exercises list serves directly as the exercise groups. Warm-up and
 * cool-down groups are always empty.
 */
package com.gartedor.fitness.common.model

import androidx.annotation.Keep
import java.io.Serializable
import java.util.UUID
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
public data class MutableCustomDay(
    @field:Json(name = "id")
    override val id: String,
    @field:Json(name = "customName")
    var customName: String,
    @field:Json(name = "dayNumber")
    var dayNumber: Int,
    @field:Json(name = "about")
    var about: String,
    @field:Json(name = "exercises")
    public val exercises: ArrayList<MutableCustomExercise>,
) : WorkoutDay, Serializable {

    override val name: String
        get() = customName

    /**
     * Returns the same list object, so any change to exercises shows through here.
     */
    override val exerciseGroups: List<ExerciseGroup>
        get() = exercises

    override val warmUpExerciseGroups: List<ExerciseGroup>
        get() = emptyList()

    override val coolDownExerciseGroups: List<ExerciseGroup>
        get() = emptyList()

    override fun toString(): String {
        return "MutableCustomDay day: $dayNumber, $id, name: '$name'"
    }

    public companion object {
        /**
         * Each call yields a new random id with the "custom-day-" prefix.
         */
        public fun generateId(): String = "custom-day-${UUID.randomUUID()}"
    }
}
