/*
 * Links an item id to a tag, with an optional content type.
 */
package com.gartedor.fitness.cms.contentful.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TaggedItem(
    val id: String,
    val tag: String,
    val contentType: String?,
    val itemId: String
)
