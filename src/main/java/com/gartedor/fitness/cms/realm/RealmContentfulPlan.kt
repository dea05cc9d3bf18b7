/*
 * Keeps a synced CMS athlete plan as a Realm row and turns it back into app models. updateWithItem
 * flattens a ContentfulAthletePlan into plain columns: linked entries become id strings, workout
 * ids become one encoded string, and the day schedule becomes JSON. updateWithMeta applies the
 * entry's sys metadata. asOverview and asSummary read those columns back, resolving image URLs and
 * the goal through the object's own realm.
 */
package com.gartedor.fitness.cms.realm

import app.data.cms.ContentfulSyncable
import app.data.cms.RealmLinkResolver
import app.plans.model.summary.PlanSummary
import app.plans.overview.PlanOverview
import app.util.applyMeta
import com.gartedor.contentful.realm.RealmAsset
import com.gartedor.contentful.sync.model.AssetLink
import com.gartedor.contentful.sync.model.ContentfulEntryLink
import com.gartedor.contentful.sync.model.ContentfulMetaSys
import com.gartedor.fitness.cms.contentful.model.ContentfulAthletePlan
import com.gartedor.fitness.cms.contentful.model.ContentfulPlanDay
import com.gartedor.fitness.common.api.fitness.model.Goal
import com.gartedor.fitness.common.api.fitness.model.WorkoutLevel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date

open class RealmContentfulPlan(
    @PrimaryKey
    open var id: String = ""
) : RealmObject(), ContentfulSyncable<ContentfulAthletePlan> {

    var name: String = ""
    var imageId: String = ""
    var heroImageId: String? = null
    var heroVideoId: String? = null
    var quote: String? = null
    var tagLine: String? = null
    var description: String = ""
    var goalId: String? = null
    var authorId: String? = null
    // Workout ids, each wrapped as "_id_" and concatenated
    private var internalWorkoutIds: String = ""
    var numberOfDays: Int = 0
    var repeatForInWeeks: Int = 1
    private var rawLevel: String = ""
    private var internalScheduleJson: String? = null

    override var createdAt: Date? = null
    override var updatedAt: Date? = null
    var newUntil: Date? = null

    /**
     * Splitting "_a__b_" on "_" gives "", "a", "", "b", "", and the empty filter leaves a and b.
     * An id that itself contains "_" comes back split into pieces.
     */
    fun getWorkoutIds(): List<String> = internalWorkoutIds.split("_").filter { !it.isEmpty() }.map { it }
    fun getLevel(): WorkoutLevel = WorkoutLevel.parseWithDefault(rawLevel)
    /**
     * Gives null when no goal is linked. Otherwise the goal row is looked up by id in the same
     * realm on each call, so the result reflects the current goal row.
     */
    fun getGoal(): Goal? =
            goalId?.let { RealmLinkResolver.resolve(it, RealmContentfulGoal::class.java, realm) as Goal? }

    /**
     * Required fields are cast directly, so a value of another type throws partway through,
     * leaving the earlier fields already assigned. Optional fields fall back to defaults:
     * repeatFor to 1, level to "", schedule to null. Those defaults overwrite what an earlier sync
     * stored.
     */
    override fun updateWithItem(item: ContentfulAthletePlan, moshi: Moshi) {
        this.name = item.name.value as String
        this.heroImageId = (item.heroImage.value as AssetLink).sys.id
        this.heroVideoId = item.heroVideo?.value?.sys?.id
        this.imageId = (item.image.value as AssetLink).sys.id
        this.description = item.about.value as String
        this.goalId = item.goalLink?.value?.sys?.id
        this.internalWorkoutIds =
                (item.workouts.value as Iterable<ContentfulEntryLink>).map { it.sys.id }.joinToString("") { "_${it}_" }
        this.numberOfDays = item.numberOfDays
        this.repeatForInWeeks = item.repeatFor?.value ?: 1
        this.authorId = item.authorReference?.value?.sys?.id
        this.quote = item.quote?.enUs
        this.tagLine = item.tagLine?.enUs
        this.rawLevel = item.planLevel?.value ?: ""
        internalScheduleJson = item.daySchedule?.value?.let {
            createAdapter(moshi).toJson(it)
        }
    }

    /**
     * A parameterized type is needed because List::class.java alone carries no element type, so
     * Moshi could not pick the ContentfulPlanDay adapter.
     */
    private fun createAdapter(moshi: Moshi): JsonAdapter<List<ContentfulPlanDay>> {
        val type = Types.newParameterizedType(List::class.java, ContentfulPlanDay::class.java)
        val adapter = moshi.adapter<List<ContentfulPlanDay>>(type)
        return adapter
    }

    override fun updateWithMeta(meta: ContentfulMetaSys) {
        applyMeta(meta)
    }

    fun asOverview(): PlanOverview {
        val goal = getGoal()
        return PlanOverview(
                id,
                name,
                RealmAsset.AssetLookup.resolveUrl(imageId, realm),
                authorId ?: "",
                numberOfDays,
                getLevel(),
                goal?.title,
                newUntil?.let { it.after(Date()) } ?: false,
                updatedAt
        )
    }

    fun asSummary(): PlanSummary {
        return PlanSummary(
                id,
                name,
                RealmAsset.AssetLookup.resolveUrl(imageId, realm),
                repeatForInWeeks,
                getGoal(),
                numberOfDays,
                newUntil != null && newUntil!!.after(Date()),
                description
        )
    }

    /**
     * These strings must match the property names exactly, including the private ones, so renaming
     * a property without updating its constant breaks any lookup by name.
     */
    companion object {
        const val FIELD_ID = "id"
        const val FIELD_WORKOUTS = "internalWorkoutIds"
        const val FIELD_DAYS = "numberOfDays"
        const val FIELD_GOAL = "goalId"
        const val FIELD_DESCRIPTION = "description"
        const val FIELD_AUTHOR_ID = "authorId"
        const val FIELD_NAME = "name"
        const val FIELD_LEVEL = "rawLevel"
    }
}
