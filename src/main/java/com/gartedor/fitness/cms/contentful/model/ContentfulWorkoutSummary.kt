/*
 * Holds the localised fields of a workout summary entry and turns them into a display Item by
 * looking up linked data in an EntryStore. Only image is non-nullable. resolve returns null when
 * the enUs image link does not resolve, and otherwise fills the remaining values from fallback
 * chains.
 */
package com.gartedor.fitness.cms.contentful.model

import com.gartedor.contentful.store.EntryStore
import com.gartedor.contentful.store.Resolvable
import com.gartedor.contentful.sync.model.AssetLink
import com.gartedor.contentful.sync.model.ContentfulEntryLink
import com.gartedor.contentful.sync.model.ContentfulLocalisedField
import com.gartedor.fitness.common.api.fitness.model.WorkoutLevel

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.net.URL

@JsonClass(generateAdapter = true)
data class ContentfulWorkoutSummary(
    @Json(name="title")
    val title: ContentfulLocalisedField<String>?,
    @Json(name="name")
    val name: ContentfulLocalisedField<String>?,
    @Json(name="image")
    val image: ContentfulLocalisedField<AssetLink>,
    @Json(name="author")
    val authorReference: ContentfulLocalisedField<ContentfulEntryLink>?,
    @Json(name="authorName")
    val authorName: ContentfulLocalisedField<String>?,
    @Json(name="duration")
    val duration: ContentfulLocalisedField<Int>?,
    @Json(name="level")
    val level: ContentfulLocalisedField<String>?
) : Resolvable<ContentfulWorkoutSummary.Item> {

    /**
     * Name prefers title over name, and becomes "" if neither has an enUs value. Author prefers
     * authorName, then the name of the ContentfulAuthor entry found by the link's sys id, then
     * "-". For example, with no authorName and an author link whose entry is absent from the
     * store, author is "-". The resolved image string goes through the java.net.URL constructor,
     * which throws MalformedURLException on an invalid string.
     */
    override fun resolve(id: String, store: EntryStore): Item? =
        image.enUs.resolve(store)?.let { imageUrl ->
            Item(
                id = id,
                name = (title?.enUs ?: name?.enUs).orEmpty(),
                author = authorName?.enUs ?: authorReference?.enUs?.let {
                    store.getEntry(it.sys.id, ContentfulAuthor::class.java)?.name?.enUs
                } ?: "-",
                imageUrl = URL(imageUrl),
                duration = duration?.enUs,
                level = WorkoutLevel.parseWithDefault(level?.enUs)
            )
        }

    /**
     * Flattened, enUs-only view of the summary, in which duration stays nullable.
     */
    data class Item(
        val id: String,
        val name: String,
        val author: String,
        val imageUrl: URL,
        val duration: Int?,
        val level: WorkoutLevel
    )
}
