/*
 * Round categories, which Gson matches by their SerializedName strings, not constant names.
 */
package com.gartedor.contentful.sync.room.followAlongWorkout

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
enum class RoundType {

    @SerializedName("interlude")
    Interlude,

    @SerializedName("warmup")
    WarmUp,

    @SerializedName("exerciseround")
    Exercise,

    @SerializedName("cooldown")
    CoolDown,

    /**
     * Gson matching is case-sensitive, so the JSON must send this exact camel-case string.
     */
    @SerializedName("cyvoVan")
    CyvoVan,
}
