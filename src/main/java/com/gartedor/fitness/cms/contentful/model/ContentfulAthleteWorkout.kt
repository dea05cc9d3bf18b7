/*
 * Maps a deserialised Contentful workout entry onto a StoreTrainingPlanDay. resolve reads the
 * en-US hero and thumbnail assets and loads each linked exercise found in the Store into a map
 * keyed by entry id. It then builds warm-up, main and cool-down exercise groups from step data
 * that points back into that map. Steps whose exercise or either media URI cannot be resolved are
 * dropped, and groups left empty are dropped too. The whole day resolves to null if either image
 * is missing or the main list ends up empty.
 */
package com.gartedor.fitness.cms.contentful.model

import android.net.Uri
import com.gartedor.contentful.sync.model.AssetLink
import com.gartedor.contentful.sync.model.ContentfulEntryLink
import com.gartedor.contentful.sync.model.ContentfulLocalisedField
import com.gartedor.contentful.sync.model.ContentfulNullableLocalisedField
import com.gartedor.fitness.common.api.fitness.model.BodyArea
import com.gartedor.fitness.common.api.fitness.model.RepsTarget
import com.gartedor.fitness.common.api.fitness.model.StoreExerciseGroup
import com.gartedor.fitness.common.api.fitness.model.StoreExerciseStep
import com.gartedor.fitness.common.api.fitness.model.StoreTrainingPlanDay
import com.gartedor.fitness.common.api.fitness.model.TimeTarget
import g.a.c.b.Resolvable
import g.a.c.b.Store
import g.c.b.a.AssetUrls
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.net.URL
import java.util.Date
import java.util.HashMap

/**
 * The JSON names do not always match the property names: equipmentFilters fills equipmentFilter,
 * exerciseList fills exercises, and exercises fills details.
 */
@JsonClass(generateAdapter = true)
data class ContentfulAthleteWorkout(
    @Json(name = "name")
    override val name: ContentfulLocalisedField<String>,
    @Json(name = "heroImage")
    override val heroImage: ContentfulLocalisedField<AssetLink>,
    @Json(name = "heroVideo")
    override val heroVideo: ContentfulNullableLocalisedField<ContentfulEntryLink>?,
    @Json(name = "image")
    override val image: ContentfulLocalisedField<AssetLink>,
    @Json(name = "workoutType")
    override val workoutType: ContentfulLocalisedField<ContentfulEntryLink>?,
    @Json(name = "equipment")
    override val equipment: ContentfulLocalisedField<List<ContentfulEntryLink>>?,
    @Json(name = "equipmentFilters")
    override val equipmentFilter: ContentfulLocalisedField<List<ContentfulEntryLink>>?,
    @Json(name = "newUntilDate")
    override val newUntil: ContentfulNullableLocalisedField<Date>?,
    @Json(name = "workoutLevel")
    override val workoutLevel: ContentfulLocalisedField<String>?,
    @Json(name = "description")
    override val description: ContentfulLocalisedField<String>?,
    @Json(name = "duration")
    override val duration: ContentfulLocalisedField<Int>?,
    @Json(name = "author")
    override val author: ContentfulLocalisedField<ContentfulEntryLink>?,
    @Json(name = "bodyArea")
    override val bodyAreas: ContentfulLocalisedField<List<BodyArea>>?,
    @Json(name = "warmUpExercises")
    val warmUp: ContentfulNullableLocalisedField<List<ExerciseDetails>>?,
    @Json(name = "exercises")
    val details: ContentfulLocalisedField<List<ExerciseDetails>>,
    @Json(name = "coolDownExercises")
    val coolDown: ContentfulNullableLocalisedField<List<ExerciseDetails>>?,
    @Json(name = "exerciseList")
    val exercises: ContentfulLocalisedField<List<ContentfulEntryLink>>,
    @Json(name = "workoutFormats")
    override val workoutFormats: ContentfulLocalisedField<List<ContentfulEntryLink>>?,
    @Json(name = "environment")
    override val workoutEnvironment: ContentfulLocalisedField<String>?,
) : Resolvable<StoreTrainingPlanDay>,
    ContentfulBaseWorkout {

    override fun resolve(id: String, store: Store): StoreTrainingPlanDay? {
        // A missing hero image aborts the whole resolve, whereas the hero video is allowed to be
        // absent.
        val heroImageUrl = AssetUrls.resolveUrl(heroImage.enUs, store) ?: return null
        val hero: Uri? = store.getOptionalVideoUri(heroVideo, store)
        val imageUrl = AssetUrls.resolveUrl(image.enUs, store) ?: return null

        // Only exercises the store can find go into the map. A missing one is skipped by
        // return@forEach, so any step that points at it is dropped later in createExerciseList.
        val exerciseMap = HashMap<String, ContentfulAthleteExercise>().apply {
            exercises.enUs.forEach { link ->
                val exercise =
                    store.find(link.sys.id, ContentfulAthleteExercise::class.java) ?: return@forEach
                put(link.sys.id, exercise)
            }
        }

        // A null author field or a null value inside it leaves storeAuthor null.
        val storeAuthor = author?.value?.let { link ->
            store.get(link.sys.id, ContentfulAthleteOverview::class.java)
        }

        // Warm-up and cool-down are optional, so a null field yields an empty list rather than
        // failing the resolve.
        val storeExerciseWarmUp = createExerciseList(warmUp?.value, exerciseMap, store)
        val storeExerciseList = createExerciseList(details.value, exerciseMap, store)
        val storeExerciseCoolDown = createExerciseList(coolDown?.value, exerciseMap, store)

        // Only the main list is required. For example, if every main step's exercise lacks female
        // media, all main groups are dropped and the day resolves to null even when the warm-up is
        // complete.
        if (storeExerciseList.isEmpty()) return null

        // A null description becomes an empty string for editorContent.
        return StoreTrainingPlanDay(
            id = id,
            name = name.enUs,
            thumbnail = URL(imageUrl),
            hero = hero,
            expanded = URL(heroImageUrl),
            exercises = storeExerciseList,
            newUntil = newUntil?.value,
            level = parsedWorkoutLevel,
            workoutType = parsedWorkoutType(store),
            durationInMinutes = duration?.value,
            equipment = ContentfulEquipment.parse(equipment, store),
            editorContent = description?.value ?: "",
            author = storeAuthor,
            warmUp = storeExerciseWarmUp,
            coolDown = storeExerciseCoolDown
        )
    }

    // Turns each ExerciseDetails into a StoreExerciseGroup by looking up every step's exerciseId
    // in contentfulMap. It returns an empty list when the input list is null.
    private fun createExerciseList(
        contentfulExercise: List<ExerciseDetails>?,
        contentfulMap: HashMap<String, ContentfulAthleteExercise>,
        store: Store
    ) = contentfulExercise?.mapNotNull { details ->
            val storeSteps = details.steps.mapNotNull { info ->
                val exercise = contentfulMap[info.exerciseId]
                val maleImageUri = exercise?.maleMedia(store)
                val femaleImageUri = exercise?.femaleMedia(store)

                // A step is kept only when the exercise and both media URIs resolve. For example,
                // a group with three steps where one exercise has no male media keeps two steps.
                if (exercise != null && maleImageUri != null && femaleImageUri != null) {
                    StoreExerciseStep(
                        exerciseId = info.exerciseId,
                        id = info.stepId,
                        name = exercise.name.enUs,
                        repTargets = info.repTargets,
                        timeTargets = info.timeTargets,
                        exerciseType = exercise.type.enUs,
                        topLift = exercise.topLift?.enUs,
                        maleImage = maleImageUri,
                        femaleImage = femaleImageUri,
                        publicNotes = exercise.transcript.enUs
                    )
                } else null
            }

            // A group whose steps were all dropped is removed rather than kept empty.
            if (storeSteps.isEmpty()) null else StoreExerciseGroup(storeSteps)
        } ?: emptyList()

    @JsonClass(generateAdapter = true)
    data class ExerciseDetails(
        @Json(name = "details") val steps: List<ContentfulStepInfo>
    )

    // Each step refers to an exercise by its entry id. The reps and time targets default to null
    // when the JSON omits them.
    @JsonClass(generateAdapter = true)
    data class ContentfulStepInfo(
        @Json(name = "id") val exerciseId: String,
        @Json(name = "stepId") val stepId: String,
        @Json(name = "reps") val repTargets: List<RepsTarget>? = null,
        @Json(name = "time") val timeTargets: List<TimeTarget>? = null
    )

    companion object {
        // The Contentful content type id for entries of this shape.
        const val contentType = "athleteWorkout"
    }
}
