/*
 * Keeps a synced Contentful sectioned page in Realm and turns it into a SectionedPage app model.
 * updateWithItem copies the title, the slug and the linked section ids, and packs the ids into one
 * string with each id wrapped in underscores. sectionIds splits that string back into a list.
 * appModel resolves that list to RealmContentfulCollectionRail records in the realm that manages
 * this object.
 */
package com.gartedor.fitness.cms.realm

import com.gartedor.contentful.sync.model.ContentfulMetaSys
import com.gartedor.fitness.cms.contentful.model.ContentfulSectionedPage
import com.gartedor.fitness.cms.contentful.model.SectionedPage
import app.fitness.core.cms.realm.ContentfulConverter
import app.fitness.core.cms.realm.RealmLinkResolver
import com.squareup.moshi.Moshi
import java.util.Date
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class RealmContentfulSectionedPage() : RealmObject(),
    ContentfulConverter<ContentfulSectionedPage>,
    RealmLinkResolver<SectionedPage> {

    companion object {
        const val FIELD_ID: String = "id"

        const val FIELD_SLUG: String = "slug"
        const val INTERNAL_SECTION_IDS: String = "internalSectionIds"
    }

    constructor(id: String = "") : this() {
        this.id = id
    }
    @PrimaryKey
    override var id: String = ""

    // Section ids stored as "_id1__id2_"
    private var internalSectionIds: String = ""

    override var createdAt: Date? = null
    override var updatedAt: Date? = null

    var title: String = ""
    var slug: String = ""

    /**
     * Splitting "_a__b_" on "_" gives "", "a", "", "", "b", "". Dropping the empty parts leaves
     * [a, b], and an empty stored string gives an empty list.
     */
    val sectionIds: List<String>
        get() = internalSectionIds.split("_").filter { it.isNotEmpty() }

    override fun appModel(): SectionedPage {
        return this.let {
            // This relies on the realm that manages this object, so it is meant to run on a stored
            // record.
            SectionedPage(it.slug, it.title, RealmLinkResolver.resolveLinks(sectionIds, RealmContentfulCollectionRail::class.java, it.realm))
        }
    }

    override fun updateWithItem(item: ContentfulSectionedPage, moshi: Moshi) {
        title = item.title.value
        slug = item.slug.value
        // For section ids a and b this stores "_a__b_". A null sections field or value stores an
        // empty string, so sectionIds is empty.
        internalSectionIds = item.sections
            ?.value
            ?.map { it.sys.id }
            ?.joinToString("") { id -> "_${id}_" }
            .orEmpty()
    }

    override fun updateWithMeta(meta: ContentfulMetaSys) {
        this.updateMeta(meta)
    }

}
