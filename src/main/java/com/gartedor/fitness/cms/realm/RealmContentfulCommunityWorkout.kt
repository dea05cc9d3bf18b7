/*
 * Stores a community workout in Realm as flat columns and rebuilds the app model from them.
 * updateWithItem copies a parsed ContentfulCommunityWorkout in: first the shared fields through
 * updateWithWorkout, then the author and main-video fields this type keeps privately. asWorkout
 * and asCommunityWorkout read the data back, following stored ids to other records in the same
 * realm. A null result means the main video could not be resolved.
 */
package com.gartedor.fitness.cms.realm

import app.core.shared.cms.realm.ContentfulWorkoutFields
import app.core.shared.cms.realm.RealmLinkResolver
import app.core.shared.domain.workout.Workout
import com.gartedor.fitness.cms.contentful.model.ContentfulCommunityWorkout
import com.gartedor.fitness.common.api.fitness.model.CommunityAuthor
import com.gartedor.fitness.common.api.fitness.model.CommunityWorkout
import com.gartedor.fitness.common.api.fitness.model.WorkoutSummaryItem
import com.squareup.moshi.Moshi
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.net.URL
import java.util.Date

/**
 * Every constructor parameter has a default, so Kotlin emits the no-argument constructor Realm
 * needs, and the class is open so Realm can subclass it. id is the primary key.
 */
open class RealmContentfulCommunityWorkout(
    @PrimaryKey override var id: String = ""
) : RealmObject(), ContentfulWorkoutFields<ContentfulCommunityWorkout> {

    companion object {
        /**
         * Used to match the id column of RealmContentfulWorkoutType in asCommunityWorkout.
         */
        const val FIELD_ID = "id"
    }

    override var name: String = ""
    override var description: String? = null
    override var durationInMinutes: Int? = null
    override var heroImageId: String = ""
    override var heroVideoId: String? = null
    override var imageId: String = ""
    override var internalWorkoutFormatIds: String = ""
    override var internalEquipmentIds: String = ""
    override var internalEquipmentFilterIds: String = ""
    override var internalBodyPartsIds: String = ""
    override var internalWorkoutEnvironment: String? = null
    override var rawWorkoutLevel: String? = null
    override var workoutTypeId: String? = null
    override var authorId: String? = null
    override var newUntil: Date? = null
    override var createdAt: Date? = null
    override var updatedAt: Date? = null
    /**
     * Community-only fields, kept private and filled only by updateWithItem.
     */
    private var authorName: String? = ""
    private var socialLinks: RealmList<String> = RealmList()
    private var mainVideoId: String? = ""

    /**
     * A getter with no backing field, so it is not a stored column.
     */
    override val contentType: String
        get() = "dravaLio"

    override fun updateWithItem(
        item: ContentfulCommunityWorkout,
        moshi: Moshi
    ) {
        this.updateWithWorkout(item)
        // mainVideo and authorName are non-null in the model, so these reads need no null checks.
        mainVideoId = item.mainVideo.value.sys.id
        authorName = item.authorName.value
        // Clearing first makes a repeat update replace the links instead of appending to them. A
        // null socialLinks leaves the list empty.
        socialLinks.clear()
        item.socialLinks?.value?.let {
            socialLinks.addAll(it)
        }
    }

    override fun asWorkout(moshi: Moshi): Workout? {
        return asCommunityWorkout()?.let { Workout.Community(it) }
    }

    /**
     * The object must belong to a realm, because the workout type, video and image lookups all
     * query through it.
     */
    fun asCommunityWorkout(): CommunityWorkout? {
        // With no type id, or no matching record, the type is null and the title later becomes
        // empty.
        val type = workoutTypeId?.let {
            realm.where(RealmContentfulWorkoutType::class.java).equalTo(
                FIELD_ID,
                it
            ).findFirst()?.appModel()
        }
        // Without a resolvable main video there is no community workout
        val mainVideoUrl = mainVideoId?.let {
            RealmLinkResolver.findAppModel(it, RealmContentfulVideo::class.java, realm)
        }?.let { URL(it) } ?: return null
        // Fields this record doesn't store get fixed values: an empty time range and avatar, no
        // download URL, and a summary with one Duration item whose value is durationInMinutes, or
        // 0 when unset. socialLinks.map copies the Realm list into a plain list.
        return CommunityWorkout(
            id = id,
            workoutTypeTitle = type?.name ?: "",
            name = name,
            timeRange = "",
            description = description ?: "",
            summary = listOf(
                WorkoutSummaryItem(
                    WorkoutSummaryItem.Type.Duration.json,
                    durationInMinutes ?: 0
                )
            ),
            author = CommunityAuthor(
                name = authorName,
                avatarURL = "",
                currentActivities = socialLinks.map { it }
            ),
            downloadUrl = null,
            mainVideoUrl = mainVideoUrl,
            heroImage = heroImageUrl(realm),
            workoutLevel = workoutLevel,
            type = type,
            newUntil = newUntil,
            image = imageUrl(realm),
            equipment = parsedEquipmentList(realm),
            workoutEnvironment = workoutEnvironment.name
        )
    }
}
