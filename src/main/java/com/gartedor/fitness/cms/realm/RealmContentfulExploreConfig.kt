/*
 * Stores a Contentful home config entry as a Realm object that keeps only the ids of its linked
 * plan goals and explore athletes, in two string lists.
 */
package com.gartedor.fitness.cms.realm

import com.gartedor.contentful.sync.model.ContentfulMetaSys
import com.gartedor.fitness.cms.contentful.model.ContentfulHomeConfig
import com.squareup.moshi.Moshi
import core.data.cms.realm.entity.ContentfulRealmEntity
import g.i.a.f.c.q.e
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date

open class RealmContentfulExploreConfig(
    @PrimaryKey
    open var id: String = ""
) : RealmObject(),
    ContentfulRealmEntity<ContentfulHomeConfig> {

    var goalIds: RealmList<String> = RealmList()
    var featuredAuthorIds: RealmList<String> = RealmList()

    override var updatedAt: Date? = null
    override var createdAt: Date? = null

    override fun updateWithMeta(meta: ContentfulMetaSys) {
        e.x0(this, meta)
    }

    override fun updateWithItem(item: ContentfulHomeConfig, moshi: Moshi) {
        // Both lists are cleared first so that each update replaces the ids from an earlier sync
        // instead of adding to them; ids keep the item's link order, and duplicates are kept.
        goalIds.clear()
        featuredAuthorIds.clear()

        item.planGoals.value.forEach { authorLink ->
            goalIds.add(authorLink.sys.id)
        }

        item.exploreAthletes.value.forEach { authorLink ->
            featuredAuthorIds.add(authorLink.sys.id)
        }
    }
}
