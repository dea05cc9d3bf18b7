/*
 * Holds one product record parsed from JSON by Moshi, with AvailableSizesDto, MediaDto and
 * RatingDto values nested for sizes, media and rating. Every field is nullable and has a default,
 * so a JSON object missing any key still parses: an absent id becomes 0L, an absent type becomes
 * an empty string, and every other absent field becomes null.
 */
package com.gartedor.fitness.data.product

import com.squareup.moshi.JsonClass

/**
 * Moshi's code generator builds this class's adapter at compile time, so parsing calls the
 * constructor and keeps its defaults instead of using reflection.
 */
@JsonClass(generateAdapter = true)
data class ProductDto(
    val id: Long? = 0L,
    val title: String? = null,
    val description: String? = null,
    val type: String? = "",
    val createdAt: Long? = null,
    val updatedAt: Long? = null,
    val publishedAt: Long? = null,
    val handle: String? = null,
    val scope: String? = null,
    val tags: List<String>? = null,
    val price: String? = null,
    val compareAtPrice: String? = null,
    val discountPercentage: Int? = null,
    val gender: List<String>? = null,
    val fit: String? = null,
    val canonicalColour: String? = null,
    val promotionalMessaging: String? = null,
    val colour: String? = null,
    val sku: String? = null,
    val collections: List<String>? = null,
    val merchandising: String? = null,
    val inStock: Boolean? = null,
    val sizeInStock: List<String>? = null,
    val availableSizes: List<AvailableSizesDto>? = null,
    val percentInStock: Int? = null,
    val media: List<MediaDto>? = null,
    val featuredMedia: MediaDto? = null,
    val label: String? = null,
    val objectID: String? = null,
    val labels: List<String>? = null,
    val willRestock: Boolean? = null,
    val completeTheSetSku: String? = null,
    val getTheLook: List<String>? = null,
    val rating: RatingDto? = null,
    val model: String? = null,
    val lowestPrice: String? = null,
    val tier: Int? = null,
)
