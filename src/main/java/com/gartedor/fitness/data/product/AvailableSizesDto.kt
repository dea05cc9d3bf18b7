package com.gartedor.fitness.data.product

import com.squareup.moshi.JsonClass

/**
 * One size of a product; nothing reads it beyond parsing.
 */
@JsonClass(generateAdapter = true)
data class AvailableSizesDto(
    val size: String? = null,
)
