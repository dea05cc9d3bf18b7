package com.gartedor.contentful.sync

import com.squareup.moshi.Json as k_2
import com.squareup.moshi.JsonClass as m_2
import java.io.Serializable

@m_2(generateAdapter = true)
data class WorkoutSummaryItem(
    @k_2(name = "type") val internalType: String,
    @k_2(name = "value") val value: Int
) : Serializable {
    companion object {
        // Minutes of the first "duration" entry, or null when there is none.
        fun totalDurationInMinutes(summary: List<WorkoutSummaryItem>): Int? =
            summary.find { it.internalType == "duration" }?.value
    }
}
