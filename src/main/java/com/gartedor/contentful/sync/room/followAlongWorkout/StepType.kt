/*
 * Kinds of step, read by Gson from their SerializedName strings; Round.exercises selects only the
 * Exercise kind.
 */
package com.gartedor.contentful.sync.room.followAlongWorkout

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
enum class StepType {
    @SerializedName("resttimer")
    RestTimer,

    @SerializedName("exercise")
    Exercise,

    @SerializedName("interludestep")
    Interlude,

    @SerializedName("roundcomplete")
    RoundComplete,
}
