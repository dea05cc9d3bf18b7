/*
 * Stores a Contentful athlete entry as a Realm object and builds app-facing author models from it.
 * updateWithItem copies the entry's fields, flattening plan and workout references into delimited
 * strings and specialisms and links into Realm lists. The computed properties turn these back into
 * ids, lists and a type. asSummary and appModel query the object's own Realm to resolve asset and
 * video ids and to look up linked plans and workouts, so they must be called on an object held by
 * an open Realm.
 */
package com.gartedor.fitness.cms.realm

import android.net.Uri
import app.shared.core.domain.model.AuthorSummary
import app.shared.core.realm.model.RealmLinkResolver
import app.shared.core.realm.model.RealmSyncableModel
import com.gartedor.contentful.realm.RealmAsset
import com.gartedor.contentful.sync.model.ContentfulMetaSys
import com.gartedor.fitness.cms.contentful.model.ContentfulAthlete
import com.gartedor.fitness.common.api.fitness.model.Author
import com.squareup.moshi.Moshi
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.net.URL
import java.util.Date

open class RealmContentfulAuthor(
    @PrimaryKey open var id: String = ""
) : RealmObject(), RealmSyncableModel<ContentfulAthlete>, RealmLinkResolver<Author> {

    var name: String = ""
    private var shortName: String? = null
    var about: String = ""
    var summary: String? = null
    var imageId: String = ""
    var heroImageId: String = ""
    var heroVideoId: String? = null
    private var internalSpecialisms: RealmList<String> = RealmList()
    private var internalAuthorType: String = ""

    // Linked ids are stored as concatenated "_id_" segments
    private var internalPlanIds: String = ""
    private var internalWorkoutIds: String = ""
    private var internalLinks: RealmList<String> = RealmList()

    override var createdAt: Date? = null
    override var updatedAt: Date? = null

    /**
     * shortName falls back to name. Plan and workout ids with no matching row in this Realm are
     * dropped by mapNotNull instead of failing the summary.
     */
    fun asSummary(): AuthorSummary = AuthorSummary(
        id = id,
        name = name,
        shortName = shortName ?: name,
        image = RealmAsset.url(imageId, realm),
        heroImage = RealmAsset.url(heroImageId, realm),
        heroVideo = heroVideoId
            ?.let { RealmLinkResolver.resolve(it, RealmContentfulVideo::class.java, realm) as String? }
            ?.let(Uri::parse),
        type = type,
        description = about,
        summary = summary,
        plans = planIds.mapNotNull { planId ->
            realm.where(RealmContentfulPlan::class.java).equalTo("id", planId).findFirst()
                ?.asSummary()
        },
        workouts = workoutIds.mapNotNull { workoutId ->
            realm.where(RealmContentfulWorkoutOverview::class.java).equalTo("id", workoutId).findFirst()
                ?.let {
                    // URL() throws MalformedURLException if imageUrl is not a valid URL, which
                    // aborts the whole summary.
                    AuthorSummary.WorkoutSummary(
                        id = it.id,
                        name = it.name,
                        image = URL(it.imageUrl),
                        level = it.level,
                        duration = it.duration,
                        isNew = it.isNew,
                        workoutType = it.workoutType
                    )
                }
        },
        links = links,
        specialisms = specialisms
    )

    /**
     * Returns null if either image id cannot be resolved to a URL string, so an author is only
     * produced with both images present.
     */
    override fun appModel(): Author? {
        val imageUrl = RealmAsset.urlString(imageId, realm)
        val heroImageUrl = RealmAsset.urlString(heroImageId, realm)
        if (imageUrl == null || heroImageUrl == null) return null

        return Author(
            id = id,
            name = name,
            shortName = shortName ?: name,
            image = URL(imageUrl),
            heroImage = URL(heroImageUrl),
            type = type
        )
    }

    override fun updateWithItem(item: ContentfulAthlete, moshi: Moshi) {
        name = item.name.value
        shortName = item.shortName?.value
        about = item.about.enUs
        summary = item.summary?.enUs
        imageId = item.image.value.sys.id
        heroImageId = item.heroImage.value.sys.id
        heroVideoId = item.heroVideo?.value?.sys?.id
        // Lists are cleared before refilling so that a re-sync replaces old values. A missing
        // field leaves the list empty.
        internalSpecialisms.clear()
        item.specialismTags?.value?.let { internalSpecialisms.addAll(it) }
        internalLinks.clear()
        item.links?.value?.let { internalLinks.addAll(it) }

        // Plans with ids a1 and b2 give "_a1__b2_", and planIds splits this back into [a1, b2]. A
        // null plans field stores "".
        internalPlanIds = item.plans?.value?.joinToString(separator = "") { "_${it.sys.id}_" }.orEmpty()
        internalWorkoutIds = item.workouts?.value?.map { it.sys.id }?.joinToString(separator = "") { "_${it}_" }.orEmpty()

        // The raw id is kept here. The type getter parses it and falls back to Athlete for unknown
        // values.
        internalAuthorType = item.type.value.id
    }

    override fun updateWithMeta(meta: ContentfulMetaSys) {
        super.updateWithMeta(meta)
    }

    companion object {
        const val FIELD_ID = "id"
        const val FIELD_NAME = "name"
        const val FIELD_ABOUT = "about"
        /**
         * The stored column holds the delimited string, so an id is matched as "_a1_", which keeps
         * "a1" from matching inside "a12".
         */
        const val FIELD_PLANS = "internalPlanIds"
        const val FIELD_WORKOUTS = "internalWorkoutIds"
    }

    /**
     * Re-split on each read. Empty pieces between adjacent delimiters are filtered out.
     */
    val planIds
        get() = internalPlanIds.split("_").filter { it.isNotEmpty() }

    val workoutIds
        get() = internalWorkoutIds.split("_").filter { it.isNotEmpty() }

    val type: Author.AuthorType
        get() = Author.AuthorType.parse(id = internalAuthorType) ?: Author.AuthorType.Athlete

    /**
     * toList copies the contents into a plain list detached from the RealmList.
     */
    val links: List<String>
        get() = internalLinks.toList()

    val specialisms: List<String>
        get() = internalSpecialisms.toList()
}
