/*
 * Stores one equipment entry as a Realm row keyed by id, fills its name and slug from a Contentful
 * item, and turns it into the app's Equipment model.
 */
package com.gartedor.fitness.cms.realm

import app.fitness.core.cms.realm.RealmContentfulEntry as ContentfulEquipmentFields
import app.fitness.core.cms.realm.RealmLinkResolver
import com.gartedor.fitness.cms.contentful.model.ContentfulEquipment
import com.gartedor.fitness.common.model.Equipment
import com.squareup.moshi.Moshi
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date

/**
 * The default value lets Realm build the object with no arguments, and as primary key each id maps
 * to at most one stored row.
 */
open class RealmContentfulEquipment(
    @PrimaryKey
    open var id: String = ""
) : RealmObject(),
    RealmLinkResolver<Equipment>,
    ContentfulEquipmentFields<ContentfulEquipment> {

    companion object {
        const val FIELD_NAME = "name"
    }

    var name: String = ""
    var slug: String = ""
    override var createdAt: Date? = null
    override var updatedAt: Date? = null

    override fun appModel(): Equipment {
        return Equipment(
            id = id,
            name = name,
            slug = slug
        )
    }

    /**
     * Copies only name and slug; id and both timestamps keep their current values.
     */
    override fun updateWithItem(
        item: ContentfulEquipment,
        moshi: Moshi
    ) {
        name = item.name.value
        slug = item.slug.value
    }
}
