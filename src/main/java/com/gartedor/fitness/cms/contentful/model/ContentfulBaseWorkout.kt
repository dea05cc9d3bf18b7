/*
 * Shared contract for workout entries read from the CMS, where every field is wrapped in a
 * localised container. Implementers supply the fields, and the two default methods turn raw values
 * into app types. The level is parsed from its en-US string, and the workout type is found by
 * following the en-US entry link's id into the content store.
 */
package com.gartedor.fitness.cms.contentful.model

import app.core.cms.cache.ContentfulRealmReader as ContentStore
import com.gartedor.contentful.sync.model.AssetLink
import com.gartedor.contentful.sync.model.ContentfulEntryLink
import com.gartedor.contentful.sync.model.ContentfulLocalisedField
import com.gartedor.contentful.sync.model.ContentfulNullableLocalisedField
import com.gartedor.fitness.common.api.fitness.model.BodyArea
import com.gartedor.fitness.common.api.fitness.model.WorkoutLevel
import com.gartedor.contentful.sync.WorkoutStyle
import java.util.Date

interface ContentfulBaseWorkout {
    val name: ContentfulLocalisedField<String>
    val description: ContentfulLocalisedField<String>
    val duration: ContentfulLocalisedField<Int>
    val image: ContentfulLocalisedField<AssetLink>
    val heroImage: ContentfulLocalisedField<AssetLink>
    /**
     * Both the field and its inner value may be null, unlike most fields here.
     */
    val heroVideo: ContentfulNullableLocalisedField<ContentfulEntryLink>?
    val equipment: ContentfulLocalisedField<List<ContentfulEntryLink>>
    val equipmentFilter: ContentfulLocalisedField<List<ContentfulEntryLink>>
    val workoutEnvironment: ContentfulLocalisedField<String>
    val bodyAreas: ContentfulLocalisedField<List<BodyArea>>
    /**
     * Nullable, so an entry without a level still reaches parseWithDefault below.
     */
    val workoutLevel: ContentfulLocalisedField<String>?
    val workoutType: ContentfulLocalisedField<ContentfulEntryLink>?
    val author: ContentfulLocalisedField<ContentfulEntryLink>?
    val newUntil: ContentfulNullableLocalisedField<Date>?

    @Suppress("UNUSED")
    val workoutFormats: ContentfulLocalisedField<List<ContentfulEntryLink>>

    fun getParsedWorkoutLevel(): WorkoutLevel {
        // Null when the field or its en-US value is absent, in which case
        // WorkoutLevel.parseWithDefault decides the result.
        val level = workoutLevel?.enUs
        return WorkoutLevel.parseWithDefault(level)
    }

    /**
     * Returns null if no link or id is present; otherwise the result is whatever the store returns
     * for that id as a ContentfulWorkoutType.
     */
    fun parsedWorkoutType(store: ContentStore): WorkoutStyle? {
        val workoutTypeId = workoutType?.enUs?.sys?.id
        return workoutTypeId?.let { store.get(it, ContentfulWorkoutType::class.java) }
    }
}
