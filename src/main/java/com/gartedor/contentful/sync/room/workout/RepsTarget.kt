/*
 * Holds a minimum and maximum rep count as whole numbers, read by Moshi.
 */
package com.gartedor.contentful.sync.room.workout

import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
data class RepsTarget(@Json(name = "min") val min: Int, @Json(name = "max") val max: Int)
