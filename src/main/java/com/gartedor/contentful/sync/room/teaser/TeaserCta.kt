/*
 * Holds the button and action strings of a teaser, mapped from JSON by Gson.
 */
package com.gartedor.contentful.sync.room.teaser

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class TeaserCta(
    @SerializedName("button")
    val button: String,
    @SerializedName("action")
    val action: String
)
