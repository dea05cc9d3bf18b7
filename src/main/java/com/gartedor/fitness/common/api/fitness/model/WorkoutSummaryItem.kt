/*
 * Holds one numeric entry of a workout summary, resolving its type string to an enum on access.
 */
package com.gartedor.fitness.common.api.fitness.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class WorkoutSummaryItem(
    @Json(name = "type") val internalType: String,
    @Json(name = "value") val value: Int
) : Serializable {

    /**
     * Null when internalType matches no Type json value, so such items never match a type lookup.
     */
    val type: WorkoutSummaryItem.Type?
        get() = Type.values().firstOrNull { it.json == this.internalType }

    enum class Type(val json: String) {
        Duration("duration"),
        Rounds("rounds"),
        Exercises("exercises")
    }

    companion object {
        /**
         * Returns the first Duration item's value, or null if there is none.
         */
        fun durationFromSummary(summary: List<WorkoutSummaryItem>): Int? {
            return summary.find { it.type == Type.Duration }?.value
        }
    }
}
