/*
 * Turns the "home" CMS entry, whose three fields each hold a localised list of entry links, into a
 * HomeConfig. resolve walks each list's enUs value in order and fetches each linked entry from the
 * ContentStore by its sys.id, using the model class expected for that list. It keeps the found
 * entries as teasers, goals and athletes.
 */
package com.gartedor.fitness.cms.contentful.model

import com.gartedor.cms.store.ContentStore
import com.gartedor.cms.store.Resolvable
import com.gartedor.contentful.sync.model.ContentfulEntryLink
import com.gartedor.contentful.sync.model.ContentfulLocalisedField
import com.gartedor.fitness.common.api.fitness.model.Author
import com.gartedor.fitness.common.api.fitness.model.FitnessStoreTeaser
import com.gartedor.fitness.common.api.fitness.model.Goal
import com.gartedor.fitness.common.api.fitness.model.HomeConfig
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Suppress("unused")
@JsonClass(generateAdapter = true)
data class ContentfulHomeConfig(
    @Json(name = "homeTeasers") val homeTeasers: ContentfulLocalisedField<List<ContentfulEntryLink>>,
    @Json(name = "planGoals") val planGoals: ContentfulLocalisedField<List<ContentfulEntryLink>>,
    @Json(name = "exploreAthletes") val exploreAthletes: ContentfulLocalisedField<List<ContentfulEntryLink>>
) : Resolvable<HomeConfig> {
    /**
     * Links the store returns null for are dropped without error, so each output list can be
     * shorter than its input while keeping the order of the rest. For example, three teaser links
     * with the middle one missing give two teasers: the first and the third.
     */
    override fun resolve(id : String, store : ContentStore) : HomeConfig {
        val teasers = mutableListOf<FitnessStoreTeaser>()
        // Only the enUs locale is read; any other locale in the field is ignored.
        homeTeasers.enUs.forEach { teaserEntryLink ->
            val teaser = store.get(teaserEntryLink.sys.id, ContentfulTeaser::class.java)
            if (teaser != null) {
                teasers.add(teaser)
            }
        }
        val goals = mutableListOf<Goal>()
        planGoals.enUs.forEach { goalEntryLink ->
            val goal = store.get(goalEntryLink.sys.id, ContentfulGoal::class.java)
            if (goal != null) {
                goals.add(goal)
            }
        }
        val athletes = mutableListOf<Author>()
        exploreAthletes.enUs.forEach { athleteEntryLink ->
            val athlete = store.get(athleteEntryLink.sys.id, ContentfulAthleteOverview::class.java)
            if (athlete != null) {
                athletes.add(athlete)
            }
        }
        return HomeConfig(
            homeTeasers = teasers,
            planGoals = goals,
            exploreAthletes = athletes
        )
    }

    companion object {
        const val contentType = "home"
    }
}
