/*
 * Stores a flattened summary of one workout in Realm so that lists can be queried by level,
 * environment, type, duration, equipment, body area, author and plan, and turns a stored row back
 * into app models. updateWithWorkout copies a ContentfulBaseItem into the fields and resolves the
 * workout type id to a slug through RealmContentfulWorkoutType. asOverview and
 * asCollectionItemSummary read the fields back, split the underscore-delimited lists, and look up
 * the format title, author and content type. Each of these methods runs its queries through the
 * object's own realm.
 */
package com.gartedor.fitness.cms.realm

import com.gartedor.contentful.realm.RealmEntity
import com.gartedor.fitness.common.api.fitness.model.BodyArea
import com.gartedor.fitness.common.api.fitness.model.WorkoutLevel
import com.gartedor.fitness.common.model.Collection
import com.gartedor.fitness.common.model.WorkoutSessionType

import app.core.fitness.workout.model.WorkoutEnvironment
import app.core.fitness.workout.model.WorkoutOverview
import app.core.fitness.cms.realm.ContentfulBaseItem
import app.core.fitness.cms.realm.RealmOverviewItem
import app.core.fitness.session.type.WorkoutType

import io.realm.RealmObject
import io.realm.kotlin.where

import java.net.URL
import java.util.Date

/**
 * Stores aggregated metadata of a workout, allowing workout queries.
 */
open class RealmContentfulWorkoutOverview : RealmObject(), RealmOverviewItem {

    /**
     * Query field names. Each string must equal the matching property name below, because Realm
     * queries refer to properties by name.
     */
    companion object {
        const val FIELD_ID = "id"
        const val FIELD_NAME = "name"
        const val FIELD_LEVEL = "levelSlug"
        const val FIELD_ENVIRONMENT = "workoutEnvironmentSlug"
        const val FIELD_WORKOUT_TYPE = "workoutTypeSlug"
        const val FIELD_DURATION = "duration"
        const val FIELD_EQUIPMENT = "internalEquipmentSlugs"
        const val FIELD_BODY_AREAS = "internalBodyAreaIds"
        const val FILED_AUTHOR_ID = "authorId"
        const val FIELD_PLAN_ID = "fromPlanId"
        const val FIELD_FORMAT = "workoutFormatSlugs"
    }

    override var id: String = ""

    var name: String = ""

    var imageUrl: String = ""

    var heroImageUrl: String = ""

    /**
     * updateWithWorkout sets this only when the entry's workout type id matches a stored
     * RealmContentfulWorkoutType. Otherwise it is null.
     */
    var workoutTypeSlug: String? = null // slug of a RealmContentfulWorkoutType
    var levelSlug: String = ""

    /**
     * Starts as an empty string, which matches no WorkoutEnvironment slug, so workoutEnvironment
     * reports Gym until updateWithWorkout sets it.
     */
    private var workoutEnvironmentSlug: String? = "" // WorkoutEnvironment

    /** Duration in whole minutes. */
    var duration: Int? = null

    /** _Equipment slug_ separated by _ (Eg. _barbell__dumbbells_) */
    private var internalEquipmentSlugs: String = ""

    /** _Body Area ID_ separated by _ (Eg. _Wreo5qbxqSwCiyIUoUaMu__2C8c97FXW0KwgUoYm8II8e_) */
    private var internalBodyAreaIds: String = ""

    /** _Author ID_ */
    var authorId: String? = null

    var fromPlanId: String? = null

    open var createdAt: Date? = null

    open var updatedAt: Date? = null

    /**
     * Parsed on every read instead of being stored. An unrecognised slug falls back to whatever
     * default WorkoutLevel.parseWithDefault picks.
     */
    val level: WorkoutLevel
        get() = WorkoutLevel.parseWithDefault(levelSlug)

    val workoutEnvironment: WorkoutEnvironment
        get() = workoutEnvironmentSlug?.let { rawValue ->
            WorkoutEnvironment.values().firstOrNull { it.slug == rawValue }
        } ?: WorkoutEnvironment.Gym

    /**
     * Matches rawWorkoutType against WorkoutType.id and falls back to SetsAndReps when no value
     * matches.
     */
    val workoutType: WorkoutType
        get() = WorkoutType.values().firstOrNull { it.id == rawWorkoutType } ?: WorkoutType.SetsAndReps

    /**
     * True only while newUntil lies in the future. A null newUntil counts as not new.
     */
    val isNew: Boolean
        get() = (newUntil?.after(Date()) ?: false)

    var newUntil: Date? = null

    /**
     * Holds the WorkoutType.id that updateWithWorkout writes. Before that call it holds
     * WorkoutSessionType.Athlete.dbValue.
     */
    private var rawWorkoutType: Int = WorkoutSessionType.Athlete.dbValue

    fun asCollectionItemSummary(): Collection.CollectionItemSummary {
        // The subtitle becomes "-" when there is no author id or when no stored
        // RealmContentfulAuthor has that id.
        val author = authorId?.let { authorId ->
            realm.where<RealmContentfulAuthor>().equalTo(RealmContentfulAuthor.FIELD_ID, authorId).findFirst()?.appModel()
        }
        val authorName = author?.name ?: "-"
        // URL(imageUrl) throws MalformedURLException if the stored string is not a valid URL. The
        // type comes from the RealmEntity row with the same id, or is an empty string if no such
        // row exists.
        return Collection.CollectionItemSummary(
                id = id,
                title = name,
                imageUrl = URL(imageUrl),
                subtitle = authorName,
                type = realm.where<RealmEntity>().equalTo("id", id).findFirst()?.contentType ?: "",
                duration = duration,
                level = level
        )
    }

    fun asOverview(): WorkoutOverview {
        return WorkoutOverview(
                id = id,
                name = name,
                imageUrl = URL(imageUrl),
                heroImageUrl = URL(heroImageUrl),
                workoutTypeSlug = workoutTypeSlug,
                level = level,
                duration = duration,
                equipmentSlugs = internalEquipmentSlugs
                        .split("_")
                        .filter { it.isNotEmpty() },
                authorId = authorId,
                fromPlanId = fromPlanId,
                format = workoutTypeSlug?.let { slug ->
                    realm.where<RealmContentfulWorkoutType>().equalTo(RealmContentfulWorkoutType.FIELD_SLUG, slug).findFirst()?.title
                },
                bodyAreas = internalBodyAreaIds
                        .split("_")
                        .filter { it.isNotEmpty() }
                        .mapNotNull { BodyArea.fromId(it) },
                isNew = isNew,
                createdAt = createdAt
        )
    }

    fun updateWithWorkout(
            entry: ContentfulBaseItem,
            workoutType: WorkoutType,
            authorId: String?,
            planId: String?
    ) {
        name = entry.name
        imageUrl = entry.imageUrl(realm).toExternalForm()
        heroImageUrl = entry.heroImageUrl(realm).toExternalForm()
        duration = entry.durationInMinutes
        levelSlug = entry.workoutLevel.slug
        workoutTypeSlug = entry.workoutTypeId?.let { workoutTypeId ->
            realm.where<RealmContentfulWorkoutType>().equalTo(RealmContentfulWorkoutType.FIELD_ID, workoutTypeId).findFirst()?.slug
        }
        rawWorkoutType = workoutType.id
        newUntil = entry.newUntil
        createdAt = entry.createdAt
        updatedAt = entry.updatedAt
        // A null author is stored as an empty string, not as null.
        this.authorId = authorId ?: ""
        fromPlanId = planId
        // Wraps every slug in underscores and joins them with nothing between. For example,
        // barbell and dumbbells become "_barbell__dumbbells_", the format that asOverview splits.
        internalEquipmentSlugs =
                entry.parsedEquipmentFilterList(realm).map { it.slug }
                        .joinToString(separator = "") { "_${it}_" }
        workoutFormatSlugs =
            entry.parseWorkoutFormatIds(realm).map { it.slug }
                .joinToString(separator = "") { "_${it}_" }
        // Copied as given. asOverview splits it on underscores in the same way as the equipment
        // slugs.
        internalBodyAreaIds = entry.internalBodyPartsIds
        workoutEnvironmentSlug = entry.workoutEnvironment.slug
    }

    /**
     * Uses the same underscore-wrapped format as the equipment slugs and is queried through
     * FIELD_FORMAT.
     */
    @JvmField
    var workoutFormatSlugs: String = ""

}
