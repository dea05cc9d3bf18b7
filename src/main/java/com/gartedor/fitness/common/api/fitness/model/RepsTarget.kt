/*
 * Holds a minimum and maximum repetition count read from JSON.
 */
package com.gartedor.fitness.common.api.fitness.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RepsTarget(
    @Json(name = "min") val min: Int,
    @Json(name = "max") val max: Int
) {
    /**
     * Shows one number when both ends match, so 8 and 8 give "8", while 8 and 12 give "8 - 12".
     */
    val localizedDescription: String
        get() = if (min == max) min.toString() else "$min - $max"
}
