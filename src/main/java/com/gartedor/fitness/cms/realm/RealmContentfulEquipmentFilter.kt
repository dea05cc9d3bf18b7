/*
 * Stores a Contentful equipment filter entry as a Realm object keyed by its id, and turns it into
 * an Equipment app model. updateWithItem copies the name, the slug and the linked image's id from
 * the Contentful item. appModel later reads those stored fields but passes on only id, name and
 * slug.
 */
package com.gartedor.fitness.cms.realm

import com.gartedor.contentful.sync.model.ContentfulMetaSys
import com.gartedor.fitness.cms.contentful.model.ContentfulEquipmentFilter
import com.gartedor.fitness.common.model.Equipment
import com.squareup.moshi.Moshi
import core.data.cms.realm.entity.ContentfulRealmEntity
import core.data.cms.realm.entity.RealmLinkResolver
import g.i.a.f.c.q.e
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date

open class RealmContentfulEquipmentFilter(
    @PrimaryKey
    open var id: String = ""
) : RealmObject(), ContentfulRealmEntity<ContentfulEquipmentFilter>, RealmLinkResolver<Equipment> {

    var name: String = ""
    var slug: String = ""

    var imageId: String? = null

    override var updatedAt: Date? = null
    override var createdAt: Date? = null

    override fun updateWithMeta(meta: ContentfulMetaSys) {
        e.x0(this, meta)
    }

    override fun updateWithItem(item: ContentfulEquipmentFilter, moshi: Moshi) {
        this.name = item.name.value
        this.slug = item.slug.value
        // If the image link, its value or its sys is null, imageId becomes null and any id stored
        // by an earlier update is dropped.
        this.imageId = item.image?.value?.sys?.id
    }

    override fun appModel(): Equipment {
        return Equipment(
            id = id,
            name = name,
            slug = slug
        )
    }

    companion object {
        const val FIELD_ID = "id"
        const val FIELD_NAME = "name"
    }
}
