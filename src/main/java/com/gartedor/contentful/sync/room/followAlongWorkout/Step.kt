/*
 * Gson model of one timed step in a round, identified by its start time.
 */
package com.gartedor.contentful.sync.room.followAlongWorkout

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.net.URL

@Keep
data class Step(
    @SerializedName("start") val timeCode: Long,
    @SerializedName("title") val title: String,
    @SerializedName("subtitle") val subtitle: String?,
    @SerializedName("type") val type: StepType,
    @SerializedName("image") val imageUrl: URL?,
    @SerializedName("muteVideo") val muteVideo: Boolean?,
) {
    /**
     * Two steps sharing a start share an id; timeCode 1500 yields "1500".
     */
    val id: String
        get() = timeCode.toString()
}
