/*
 * Gson model of one workout round, grouping ordered steps under a RoundType.
 */
package com.gartedor.contentful.sync.room.followAlongWorkout

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Round(
    @SerializedName("title")
    val title: String,

    @SerializedName("subtitle")
    val subtitle: String?,

    @SerializedName("type")
    val type: RoundType,

    @SerializedName("steps")
    val steps: List<Step>,
) {
    /**
     * Filtered anew on every read, keeping Exercise steps in list order.
     */
    val exercises: List<Step>
        get() = steps.filter { it.type == StepType.Exercise }
}
