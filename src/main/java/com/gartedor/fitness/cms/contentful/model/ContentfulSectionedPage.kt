/*
 * Turns a page entry from the CMS into a SectionedPage. The page's collections are its section
 * links, resolved through an EntryStore as ContentfulCollectionRail entries.
 */
package com.gartedor.fitness.cms.contentful.model

import app.content.entry.store.EntryStore
import app.content.entry.store.Resolvable
import com.gartedor.contentful.sync.model.ContentfulEntryLink
import com.gartedor.contentful.sync.model.ContentfulLocalisedField
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContentfulSectionedPage(
    @Json(name = "slug") val slug: ContentfulLocalisedField<String>,
    @Json(name = "title") val title: ContentfulLocalisedField<String>,
    @Json(name = "sections") val sections: ContentfulLocalisedField<List<ContentfulEntryLink>>?
) : Resolvable<SectionedPage> {

    companion object {
        const val contentType = "fendeNex"
    }

    override fun resolve(id: String, store: EntryStore): SectionedPage? {
        // A null sections field makes the whole page unresolvable. Individual links for which
        // resolveEntry returns null are dropped, so three links with one unresolved give two
        // collections.
        val resolvedSections = sections?.enUs?.mapNotNull {
            store.resolveEntry(it.sys.id, ContentfulCollectionRail::class.java)
        } ?: return null

        return SectionedPage(
            slug = slug.enUs,
            title = title.enUs,
            collections = resolvedSections
        )
    }
}
