/*
 * Holds one time target as a decimal number, read by Moshi.
 */
package com.gartedor.contentful.sync.room.workout

import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
data class TimeTarget(@Json(name = "target") val target: Double)
