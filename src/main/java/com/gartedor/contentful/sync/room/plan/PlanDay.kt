/*
 * Holds one plan day, read by Gson from an "activities" JSON array.
 */
package com.gartedor.contentful.sync.room.plan

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class PlanDay(
    @SerializedName("activities")
    val activities: List<WorkoutSchedule>
)
