package com.gartedor.fitness.data.product

import com.squareup.moshi.JsonClass

/**
 * One product image; a missing key keeps its default, so an id of -1 or a zero size marks an
 * unusable image.
 */
@JsonClass(generateAdapter = true)
data class MediaDto(
    val id: Long = -1L,
    val height: Int = 0,
    val width: Int = 0,
    val src: String? = null,
    val position: Int = 0,
    val productId: Long = 0L,
    val alt: String? = null,
)
