/*
 * Holds a synced equipment entry's localised name and slug, and resolves it into an Equipment that
 * keeps only the enUs values. The companion's parse turns a localised list of entry links into
 * Equipment by looking up each link's id in the store.
 */
package com.gartedor.fitness.cms.contentful.model

import com.gartedor.contentful.sync.model.ContentfulEntryLink
import com.gartedor.contentful.sync.model.ContentfulLocalisedField
import com.gartedor.contentful.sync.model.ContentfulSyncable
import com.gartedor.fitness.common.model.Equipment

import app.core.cms.store.ContentfulMappable as Resolvable
import app.core.cms.cache.ContentfulRealmReader as Store
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ContentfulEquipment(
    @Json(name = "name")
    val name: ContentfulLocalisedField<String>,

    @Json(name = "slug")
    val slug: ContentfulLocalisedField<String>
) : ContentfulSyncable, Resolvable<Equipment> {
    override fun resolve(id: String, store: Store) =
        Equipment(
            id = id,
            name = name.enUs,
            slug = slug.enUs
        )

    companion object {
        const val contentType = "equipment"

        // A null field or a null enUs list yields an empty list, and links whose store lookup
        // returns null are dropped rather than kept as nulls.
        fun parse(field: ContentfulLocalisedField<List<ContentfulEntryLink>>?, store: Store): List<Equipment> =
            field?.enUs?.mapNotNull { link -> store.get(link.sys.id, ContentfulEquipment::class.java) as Equipment? } ?: emptyList()
    }
}
