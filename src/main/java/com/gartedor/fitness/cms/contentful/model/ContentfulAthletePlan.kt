/*
 * Turns a localised plan entry parsed by Moshi into a StoreTrainingPlanSummary, reading en-US
 * values and looking up linked entries in a CompositeResource. resolve gets both images, the
 * optional video, the goal and the author. It then builds the list of plan days from the schedule,
 * or from the flat workout list when there is no schedule. A missing image URL or an empty day
 * list makes resolve return null instead of a partial summary. numberOfDays counts days with the
 * same schedule-first preference.
 */
package com.gartedor.fitness.cms.contentful.model

import com.gartedor.contentful.sync.model.AssetLink
import com.gartedor.contentful.sync.model.ContentfulEntryLink
import com.gartedor.contentful.sync.model.ContentfulLocalisedField
import com.gartedor.contentful.sync.model.ContentfulNullableLocalisedField
import com.gartedor.fitness.common.api.fitness.model.StoreTrainingPlanDay
import com.gartedor.fitness.common.api.fitness.model.StoreTrainingPlanSummary
import com.gartedor.fitness.common.api.fitness.model.WorkoutLevel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import g.a.a.g0.a.g_2 as TimeOfDay
import g.a.c.b.c as CompositeResource
import g.a.c.b.f as RootResolvableResource
import java.net.URL
import java.util.Date

@JsonClass(generateAdapter = true)
data class ContentfulAthletePlan(

    @Json(name = "name")
    val name: ContentfulLocalisedField<String>,

    @Json(name = "image")
    val image: ContentfulLocalisedField<AssetLink>,

    @Json(name = "heroImage")
    val heroImage: ContentfulLocalisedField<AssetLink>,

    @Json(name = "headerDurationText")
    val headerDurationText: ContentfulLocalisedField<String>?,

    @Json(name = "detailDurationText")
    val detailDurationText: ContentfulLocalisedField<String>?,

    @Json(name = "description")
    val about: ContentfulLocalisedField<String>,

    @Json(name = "workoutList")
    val workouts: ContentfulLocalisedField<List<ContentfulEntryLink>>,

    @Json(name = "schedule")
    val daySchedule: ContentfulLocalisedField<List<ContentfulPlanDay>>?,

    @Json(name = "heroVideo")
    val heroVideo: ContentfulNullableLocalisedField<ContentfulEntryLink>?,

    @Json(name = "newUntilDate")
    val newUntil: ContentfulNullableLocalisedField<Date>?,

    @Json(name = "goal")
    val goalLink: ContentfulNullableLocalisedField<ContentfulEntryLink>?,

    @Json(name = "quote")
    val quote: ContentfulLocalisedField<String>?,

    @Json(name = "tagline")
    val tagLine: ContentfulLocalisedField<String>?,

    @Json(name = "level")
    val planLevel: ContentfulLocalisedField<String>?,

    @Json(name = "repeatForWeeks")
    val repeatFor: ContentfulLocalisedField<Int>?,

    @Json(name = "author")
    val authorReference: ContentfulLocalisedField<ContentfulEntryLink>?
) : RootResolvableResource<StoreTrainingPlanSummary> {

    // Returns null when either image has no en-US URL or when no day resolves; a goal or author
    // that fails to resolve just becomes null.
    override fun resolve(id: String, store: CompositeResource): StoreTrainingPlanSummary? {
        val imagePathEnUs = heroImage.enUs.resolveResourceWithJoins(store)?.fields?.file?.enUs?.url ?: return null
        val heroVideoEnUs = getOptionalVideoUri(store, heroVideo, store)
        val coverImagePathEnUs = image.enUs.resolveResourceWithJoins(store)?.fields?.file?.enUs?.url ?: return null
        val goal = goalLink?.enUs
            ?.let { store.resourceFor<ContentfulGoal>(it.sys.id) }
        val level = WorkoutLevel.parseWithDefault(planLevel?.enUs)
        val athleteCard = authorReference?.value?.let { store.resourceFor<ContentfulAthleteOverview>(it.sys.id) }

        // Each day is a resolved resource whose dayIndex and timeOfDay are set in place before it
        // is collected here.
        val plan = mutableListOf<StoreTrainingPlanDay>()
        if (daySchedule != null) {
            // Index is the schedule position, so several activities on one day share the same
            // dayIndex, and an activity whose entry is missing from the store is skipped without
            // shifting the indexes of later days.
            daySchedule.value.forEachIndexed { index, scheduleDay ->
                for (event in scheduleDay.activities) {
                    // Activities without a time of day are rest days
                    (if (event.timeOfDay == null) {
                        store.resourceFor<ContentfulRestDay>(event.id)
                    } else {
                        store.resourceFor<ContentfulAthleteWorkout>(event.id)
                            ?.apply {
                                // Cannot be null here, because a null timeOfDay took the rest-day
                                // branch; any other code, for example 0 or 3, becomes Anytime.
                                timeOfDay = when(event.timeOfDay!!) {
                                    1 -> TimeOfDay.Morning
                                    2 -> TimeOfDay.Afternoon
                                    else -> TimeOfDay.Anytime
                                }
                            }
                    })?.let {
                        it.dayIndex = index
                        plan.add(it)
                    }
                }
            }
        } else {
            // Without a schedule, each workout is its own day, so the third link gets dayIndex 2
            // and every workout is Anytime; an unresolved link leaves a gap in the indexes.
            workouts.value.forEachIndexed { index, it ->
                store.resourceFor<ContentfulAthleteWorkout>(it.sys.id)?.apply {
                    timeOfDay = TimeOfDay.Anytime
                    dayIndex = index
                    plan.add(this)
                }
            }

        }
        // A plan with no resolvable days is treated as unresolvable.
        if (plan.isEmpty()) return null

        // The URL constructor throws MalformedURLException for a path string it cannot parse, and
        // repeat falls back to 1 when repeatFor is absent.
        return StoreTrainingPlanSummary(
            storeId = id,
            name = name.enUs,
            headerDurationText = headerDurationText?.enUs,
            detailDurationText = detailDurationText?.enUs,
            coverImageUrl = URL(coverImagePathEnUs),
            heroImageUrl = URL(imagePathEnUs),
            heroVideoUrl = heroVideoEnUs,
            isPurchased = false,
            aboutDescription = about.enUs,
            days = plan,
            newBadgeExpirationDate = newUntil?.enUs,
            goal = goal,
            tagLine = quote?.enUs,
            description = tagLine?.enUs,
            level = level,
            repeat = repeatFor?.value ?: 1,
            athleteCard = athleteCard
        )
    }

    // Uses the schedule length when the schedule has at least one day; a null or empty schedule
    // falls back to the workout count, so no schedule and 5 workout links gives 5.
    val numberOfDays: Int get() =
        daySchedule?.value.orEmpty().takeIf { it.isNotEmpty() }?.size ?: workouts.value.size

    companion object {
        const val contentType = "plan"
    }
}
