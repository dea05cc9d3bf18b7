/*
 * Pairs a workout id with an optional whole-number time of day, read by Gson.
 */
package com.gartedor.contentful.sync.room.plan

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class WorkoutSchedule(
    @SerializedName("id")
    val id: String,
    @SerializedName("timeOfDay")
    val timeOfDay: Int? = null
)
