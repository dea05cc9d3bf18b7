/*
 * Keeps a CMS collection rail in Realm, filled from a Contentful entry and turned back into the
 * app's Collection.Rail. Item ids are packed into one string by updateWithItem and split again by
 * itemsIds; appModel then resolves them against workout overviews stored in the same realm.
 */
package com.gartedor.fitness.cms.realm

import app.data.storage.realm.model.ContentfulConvertible
import app.data.storage.realm.model.RealmLinkResolver
import com.gartedor.contentful.sync.model.ContentfulMetaSys
import com.gartedor.fitness.cms.contentful.model.ContentfulCollectionRail
import com.gartedor.fitness.cms.contentful.model.RailStyle
import com.gartedor.fitness.common.model.Collection
import com.squareup.moshi.Moshi
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date

/**
 * Splitting on "_" and dropping empty pieces undoes the packing, so "_a__b_" gives ["a", "b"] and
 * an empty string gives an empty list.
 */
fun splitIds(ids: String): List<String> {
    return ids.split("_").filter {
        it.isNotEmpty()
    }
}

open class RealmContentfulCollectionRail(
    @PrimaryKey
    open var id: String = ""
) : RealmObject(), ContentfulConvertible<ContentfulCollectionRail>, RealmLinkResolver<Collection.Rail> {

    var title: String = ""
    var subtitle: String = ""
    var style: String = RailStyle.Rail.name

    // Item ids stored as one string, each id wrapped as "_id_"
    private var internalItemIds: String = ""
    override var createdAt: Date? = null
    override var updatedAt: Date? = null

    companion object {
        const val FIELD_ID = "id"
    }

    // Looks up the workouts for the given ids and keeps the order of the ids
    private fun getRailItems(itemsIds: List<String>): List<Collection.CollectionItemSummary> {
        val items = mutableListOf<Collection.CollectionItemSummary>()

        // The query returns matches in no set order, so the map by id is walked in itemsIds order;
        // ids with no stored overview are dropped.
        realm.where(RealmContentfulWorkoutOverview::class.java).`in`("id", itemsIds.toTypedArray())
            .findAll()
            .associateBy { it.id }
            .let { summariesMap -> itemsIds.mapNotNull { summariesMap[it] } }
            .takeIf { it.isNotEmpty() }
            ?.map { it.asCollectionItemSummary() }
            ?.let { items.addAll(it.filterNotNull()) }

        return items
    }

    val itemsIds: List<String>
        get() = splitIds(internalItemIds)

    override fun updateWithItem(item: ContentfulCollectionRail, moshi: Moshi) {
        title = item.title.value
        subtitle = item.subtitle?.value.orEmpty()
        // For ids a and b this stores "_a__b_".
        internalItemIds = item.items.value
            .map { it.sys.id }
            .joinToString("") { "_$it" + "_" }
        // A missing style falls back to the Rail name, so RealmStyle.valueOf in appModel receives
        // a name it knows.
        style = item.style?.value?.name ?: RailStyle.Rail.name
    }

    override fun updateWithMeta(meta: ContentfulMetaSys) {
        this.updateBaseWithMeta(meta)
    }

    override fun appModel(): Collection.Rail = Collection.Rail(
        id = id,
        title = title,
        subtitle = subtitle,
        items = getRailItems(itemsIds),
        style = RailStyle.valueOf(style),
        itemsIds = itemsIds
    )
}
