/*
 * Holds a synced equipment filter entry's localised name and slug, plus an optional localised
 * image asset link, read through a Moshi-generated adapter; unlike the equipment entry it defines
 * no resolve step.
 */
package com.gartedor.fitness.cms.contentful.model

import com.gartedor.contentful.sync.model.AssetLink
import com.gartedor.contentful.sync.model.ContentfulLocalisedField
import com.gartedor.contentful.sync.model.ContentfulSyncable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ContentfulEquipmentFilter(
    @Json(name = "name")
    val name: ContentfulLocalisedField<String>,
    @Json(name = "slug")
    val slug: ContentfulLocalisedField<String>,
    @Json(name = "image")
    val image: ContentfulLocalisedField<AssetLink>?
) : ContentfulSyncable {
    companion object {
        const val contentType = "equipmentFilter"
    }
}
