/*
 * Stores a workout collection as a Realm object. updateWithItem flattens the CMS item into plain
 * strings, keeping image links as asset ids and packing the linked item ids into internalRailIds.
 * appModel then builds a Collection from the Realm this object belongs to. It resolves the image
 * ids to urls through the asset lookup. It uses the unpacked railIds twice: once for rail slugs
 * and once for standalone teasers.
 */
package com.gartedor.fitness.cms.realm

import app.fitness.core.cms.realm.RealmContentfulEntry
import app.fitness.core.cms.realm.RealmLinkResolver
import com.gartedor.contentful.realm.RealmAsset
import com.gartedor.fitness.cms.contentful.model.ContentfulWorkoutCollection
import com.gartedor.fitness.common.model.Collection
import com.squareup.moshi.Moshi
import io.realm.RealmObject
import io.realm.kotlin.where
import java.util.Date

open class RealmContentfulWorkoutCollection(
    open var id: String = ""
) : RealmObject(),
    RealmContentfulEntry<ContentfulWorkoutCollection>,
    RealmLinkResolver<Collection> {

    override var createdAt: Date? = null
    override var updatedAt: Date? = null

    var title: String = ""
    var subtitle: String = ""
    var heroImageId: String = ""
    var imageId: String = ""
    var aboutTitle: String = ""
    var aboutDescription: String = ""
    var internalRailIds: String = ""

    /**
     * Splits on "_" and drops the empty pieces. For example, "_a__b_" gives "", "a", "", "b", ""
     * and then ["a", "b"].
     */
    val railIds: List<String>
        get(): List<String> {
            fun String.parseList(): List<String> {
                return split("_").filter { it.isNotEmpty() }
            }

            return internalRailIds.parseList()
        }

    override fun updateWithItem(item: ContentfulWorkoutCollection, moshi: Moshi) {
        title = item.title.value
        subtitle = item.subtitle?.value ?: ""
        imageId = item.image?.value?.sys?.id ?: ""
        heroImageId = item.heroImage?.value?.sys?.id ?: ""
        aboutTitle = item.aboutTitle?.value ?: ""
        aboutDescription = item.aboutDescription?.value ?: ""
        // When items is missing, ids is null and internalRailIds becomes "", so railIds is an
        // empty list.
        val links = item.items?.value
        val ids = links?.map { it.sys.id }
        // Each id is stored wrapped in underscores, e.g. "_a__b_"
        internalRailIds = ids?.joinToString(separator = "") { "_${it}_" } ?: ""
    }

    /**
     * Each call runs the lookups again rather than caching them. Teasers are the
     * RealmContentfulTeaser rows whose id is in railIds, each mapped through its own appModel with
     * null results dropped. The query is not sorted to follow railIds order.
     */
    override fun appModel(): Collection {
        return Collection(
            id = id,
            title = title,
            subtitle = subtitle,
            cardBackgroundImageUrl = RealmAsset.AssetLookup.resolveUrl(imageId, realm),
            heroBackgroundImageUrl = RealmAsset.AssetLookup.resolveUrl(heroImageId, realm),
            aboutTitle = aboutTitle,
            aboutDescription = aboutDescription,
            railsSlugs = RealmLinkResolver.resolveLinks(railIds, RealmContentfulCollectionRail::class.java, realm),
            standaloneTeasers = realm
                .where<RealmContentfulTeaser>()
                .`in`("id", railIds.toTypedArray())
                .findAll().mapNotNull { it.appModel() }
        )
    }

    companion object {
        /**
         * Stored field names, for building Realm queries against this class.
         */
        const val FIELD_ID = "id"
        const val INTERNAL_RAIL_IDS = "internalRailIds"
    }
}
