/*
 * CMS author entry holding a single localised name; @JsonClass asks Moshi to generate
 * ContentfulAuthorJsonAdapter, and it is typed as ContentfulSyncable.
 */
package com.gartedor.fitness.cms.contentful.model

import com.gartedor.contentful.sync.model.ContentfulLocalisedField
import com.gartedor.contentful.sync.model.ContentfulSyncable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContentfulAuthor(
    @Json(name = "name")
    val name: ContentfulLocalisedField<String>
) : ContentfulSyncable
