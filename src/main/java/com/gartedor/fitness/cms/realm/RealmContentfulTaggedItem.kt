/*
 * Keeps a synced Contentful tagged item in Realm: a tag plus a link to one other entry, stored as
 * that entry's id wrapped in underscores. appModel unwraps the id through itemId and looks up the
 * linked entry's content type among the RealmEntity records in the same realm. It builds a
 * TaggedItem whose contentType is null when no entity has that id. updateWithItem refreshes the
 * tag and the link.
 */
package com.gartedor.fitness.cms.realm

import com.gartedor.contentful.realm.RealmEntity
import com.gartedor.contentful.sync.model.ContentfulMetaSys
import com.gartedor.fitness.cms.contentful.model.ContentfulTaggedItem
import com.gartedor.fitness.cms.contentful.model.TaggedItem
import app.fitness.core.cms.realm.ContentfulConverter
import app.fitness.core.cms.realm.RealmLinkResolver
import com.squareup.moshi.Moshi
import java.util.Date
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class RealmContentfulTaggedItem() : RealmObject(),
    ContentfulConverter<ContentfulTaggedItem>,
    RealmLinkResolver<TaggedItem> {

    companion object {
        const val FIELD_ID: String = "id"
    }

    constructor(id: String = "") : this() {
        this.id = id
    }

    @PrimaryKey
    override var id: String = ""

    override var createdAt: Date? = null
    override var updatedAt: Date? = null

    var tag: String = ""

    // Item id stored as "_id_"
    private var internalItemId: String = ""

    /**
     * FIELD_ID holds "id", which is the field name this query matches on RealmEntity.
     */
    private fun getContentType(id: String): String? =
        realm.where(RealmEntity::class.java).equalTo(FIELD_ID, id).findFirst()?.contentType

    /**
     * For "_abc_" the split gives "", "abc", "", so first() returns "abc". first() throws when
     * nothing is left, so updateWithItem must have stored a link before itemId or appModel is
     * read.
     */
    val itemId: String
        get() = internalItemId.split("_").filter { it.isNotEmpty() }.first()

    override fun appModel(): TaggedItem? =
        TaggedItem(
            id = id,
            tag = tag,
            contentType = getContentType(itemId),
            itemId = itemId
        )

    override fun updateWithItem(item: ContentfulTaggedItem, moshi: Moshi) {
        tag = item.tag.value
        internalItemId = "_${item.item.value.sys.id}_"
    }

    override fun updateWithMeta(meta: ContentfulMetaSys) {
        this.updateMeta(meta)
    }
}
