/*
 * Slug, title and rail sections of a page, read from JSON by a generated adapter.
 */
package com.gartedor.fitness.cms.contentful.model

import com.gartedor.fitness.common.model.Collection
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SectionedPage(
    val slug: String,
    val title: String,
    val sections: List<Collection.Rail>
)
