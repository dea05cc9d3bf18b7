/*
 * Stores a versioned CMS document as a Realm object. updateWithItem copies the version, content
 * and slug from a fetched item and leaves id, createdAt and updatedAt as they are. The companion
 * constants give the stored field names for queries by slug or version.
 */
package com.gartedor.fitness.cms.realm

import app.fitness.core.cms.document.VersionedDocument
import app.fitness.core.cms.realm.RealmContentfulEntry
import com.gartedor.fitness.cms.contentful.model.ContentfulVersionedDocument
import com.squareup.moshi.Moshi
import io.realm.RealmObject
import java.util.Date

open class RealmContentfulVersionedDocument(): RealmObject(),
    RealmContentfulEntry<ContentfulVersionedDocument>,
    VersionedDocument {

    open var id: String = ""

    override var createdAt: Date? = null
    override var updatedAt: Date? = null
    override var version: Int = 0

    override var content: String = ""

    open var slug: String = ""

    companion object {
        const val FIELD_SLUG = "slug"
        const val FIELD_VERSION = "version"
    }

    override fun updateWithItem(item: ContentfulVersionedDocument, moshi: Moshi) {
        // The item's version value is narrowed with toInt to fit the Int field.
        version = item.version.value.toInt()
        content = item.content.value
        slug = item.slug.value
    }
}
