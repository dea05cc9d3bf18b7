/*
 * Holds a Contentful entry that pairs a localised tag string with a localised link to another
 * entry, read from JSON by ContentfulTaggedItemJsonAdapter. Its resolve method turns it into a
 * TaggedItem by looking the linked entry up in the ContentStore.
 */
package com.gartedor.fitness.cms.contentful.model

import com.app.cms.store.ContentStore
import com.app.cms.store.Resolvable
import com.gartedor.contentful.sync.model.ContentfulEntryLink
import com.gartedor.contentful.sync.model.ContentfulLocalisedField
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContentfulTaggedItem(
    @Json(name = "tag")
    val tag: ContentfulLocalisedField<String>,
    @Json(name = "item")
    val item: ContentfulLocalisedField<ContentfulEntryLink>
) : Resolvable<TaggedItem> {

    override fun resolve(
        id: String,
        store: ContentStore
    ): TaggedItem {
        // Only the enUs value of each field is read. The link's sys.id is used twice: once for the
        // store lookup and once kept as linkedCmsId, so the raw id stays with the TaggedItem
        // whatever lookupEntry returns.
        return TaggedItem(id = id, tag = tag.enUs, item = store.lookupEntry(item.enUs.sys.id), linkedCmsId = item.enUs.sys.id)
    }

    companion object {
        const val contentType = "taggedItem"
    }
}
