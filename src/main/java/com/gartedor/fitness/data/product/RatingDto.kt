/*
 * Moshi-decoded rating holding an optional average, null by default.
 */
package com.gartedor.fitness.data.product

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RatingDto(
    val average: Float? = null,
)
