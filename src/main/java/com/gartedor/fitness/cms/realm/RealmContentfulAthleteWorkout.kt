/*
 * Stores a Contentful athlete workout as a Realm object and turns it back into app models.
 * updateWithItem copies the item's fields, keeps its exercise links as one id string, and
 * serializes the warm-up, main and cool-down exercise details to JSON with Moshi. asAthleteWorkout
 * parses those JSON columns with the same adapter type, resolves each step's exercise against
 * Realm and builds a StoreTrainingPlanDay. asWorkout wraps that result in a Workout.Standard with
 * the resolved workout type's name.
 */
package com.gartedor.fitness.cms.realm

import com.gartedor.fitness.cms.contentful.model.ContentfulAthleteWorkout
import com.gartedor.fitness.common.api.fitness.model.StoreExerciseGroup
import com.gartedor.fitness.common.api.fitness.model.StoreExerciseStep
import com.gartedor.fitness.common.api.fitness.model.StoreTrainingPlanDay
import com.gartedor.fitness.common.model.WorkoutStyle
import com.gartedor.fitness.domain.workout.Workout
import com.gartedor.fitness.storage.contentful.ContentfulExerciseFields
import com.gartedor.fitness.storage.contentful.ContentfulWorkoutFields
import com.gartedor.fitness.storage.contentful.RealmLinkResolver
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date

/**
 * Keyed by the Contentful entry id, so saving an entry with the same id updates one row rather
 * than adding another.
 */
open class RealmContentfulAthleteWorkout(@PrimaryKey override var id: String = "") : RealmObject(),
    ContentfulWorkoutFields<ContentfulAthleteWorkout> {
    override var name: String = ""
    override var description: String? = null
    override var authorId: String? = null
    override var createdAt: Date? = null
    override var updatedAt: Date? = null
    override var newUntil: Date? = null
    override var workoutTypeId: String? = null
    override var rawWorkoutLevel: String? = null

    override var durationInMinutes: Int? = null

    override var heroImageId: String = ""

    override var heroVideoId: String? = null

    override var imageId: String = ""

    override var internalWorkoutFormatIds: String = ""
    override var internalEquipmentIds: String = ""
    override var internalEquipmentFilterIds: String = ""
    override var internalWorkoutEnvironment: String? = null
    override var internalBodyPartsIds: String = ""
    /**
     * Holds the linked exercise ids, each wrapped in underscores, e.g. ids a and b become
     * "_a__b_".
     */
    private var internalExerciseIds: String = ""
    /**
     * The warm-up and cool-down JSON columns are nullable and stay null when the item has no such
     * section, while the main workout JSON is always written.
     */
    private var internalWarmUpDetailJson: String? = null
    private var internalWorkoutDetailJson: String = ""
    private var internalCoolDownDetailJson: String? = null

    /**
     * Builds an adapter for List<ExerciseDetails>; the parameterized type lets Moshi keep the
     * element type, which a plain List class would lose.
     */
    private fun createAdapter(moshi: Moshi): JsonAdapter<List<ContentfulAthleteWorkout.ExerciseDetails>> {
        val type = Types.newParameterizedType(
            List::class.java,
            ContentfulAthleteWorkout.ExerciseDetails::class.java
        )
        return moshi.adapter(type)
    }

    /**
     * A step whose exercise id is found in neither the athlete nor the library exercise table is
     * dropped, and a group left with no steps is dropped too. For example, a group with three
     * steps, one of them unknown, yields a two-step group.
     */
    private fun loadExercises(exerciseDetails: List<ContentfulAthleteWorkout.ExerciseDetails>): List<StoreExerciseGroup> =
        exerciseDetails.mapNotNull { details ->
            details.steps.mapNotNull { step ->
                // Falls back to the library exercise when no athlete exercise has this id
                val exercise: ContentfulExerciseFields? =
                    realm.where(RealmContentfulAthleteExercise::class.java)
                        .equalTo(FIELD_ID, step.exerciseId)
                        .findFirst()
                        ?: realm.where(RealmContentfulLibraryExercise::class.java)
                            .equalTo("id", step.exerciseId)
                            .findFirst()
                exercise?.let {
                    StoreExerciseStep(
                        it.id,
                        step.stepId,
                        it.name,
                        step.repTargets,
                        step.timeTargets,
                        it.type,
                        it.topLift,
                        RealmContentfulLibraryExercise.resolveMedia(
                            it.maleImageId,
                            it.maleMotionVideoId,
                            it.maleExplanationVideoId,
                            realm
                        ),
                        RealmContentfulLibraryExercise.resolveMedia(
                            it.femaleImageId,
                            it.femaleMotionVideoId,
                            it.femaleExplanationVideoId,
                            realm
                        ),
                        it.transcript
                    )
                }
            }.takeIf { it.isNotEmpty() }?.let { StoreExerciseGroup(it) }
        }

    /**
     * Each section falls back to an empty list when its JSON is null or parses to null, so callers
     * never get null sections.
     */
    fun asAthleteWorkout(moshi: Moshi): StoreTrainingPlanDay {
        val adapter = createAdapter(moshi)

        val warmUp: List<StoreExerciseGroup>? =
            internalWarmUpDetailJson?.let { detailsJson ->
                adapter.fromJson(detailsJson)?.let { loadExercises(it) }
            }
        val workout = adapter.fromJson(internalWorkoutDetailJson)?.let {
            loadExercises(it)
        }
        val cooldown = internalCoolDownDetailJson
            ?.let { detailsJson ->
                adapter.fromJson(detailsJson)?.let { loadExercises(it) }
            }

        // The equipment list and the author are resolved through the link resolver rather than
        // stored on the day itself.
        val equipment = RealmLinkResolver.resolveAll(equipmentIds, RealmContentfulEquipment::class.java, realm)
        val author = authorId?.let { RealmLinkResolver.resolveOne(it, RealmContentfulAuthor::class.java, realm) }

        return StoreTrainingPlanDay(
            id,
            name,
            imageUrl(realm),
            heroVideoUrl(realm),
            heroImageUrl(realm),
            workout ?: emptyList(),
            newUntil,
            workoutLevel,
            style,
            durationInMinutes,
            equipment,
            author,
            description ?: "",
            null,
            null,
            null,
            warmUp ?: emptyList(),
            cooldown ?: emptyList()
        )
    }

    /**
     * The workout type is queried directly here and mapped with appModel() to get its name. The
     * style property below resolves the same workoutTypeId through RealmLinkResolver instead.
     */
    fun asWorkout(moshi: Moshi): Workout {
        val workoutStyle = workoutTypeId?.let { typeId ->
            realm.where(RealmContentfulWorkoutType::class.java)
                .equalTo(FIELD_ID, typeId)
                .findFirst()
        }?.appModel()
        return Workout.Standard(
            asAthleteWorkout(moshi),
            workoutStyle?.name,
            false
        )
    }

    /**
     * Computed on each read from workoutTypeId. It is null when there is no type id.
     */
    val style: WorkoutStyle?
        get() = workoutTypeId?.let { RealmLinkResolver.resolveOne(it, RealmContentfulWorkoutType::class.java, realm) }

    /**
     * Fixed identifier for the Contentful content type this class mirrors.
     */
    override val contentType: String
        get() = "athleteWorkout"

    override fun updateWithItem(item: ContentfulAthleteWorkout, moshi: Moshi) {
        val adapter = createAdapter(moshi)
        // The shared workout fields are copied first, then the fields that belong only to this
        // class.
        updateWithWorkout(item)
        val exerciseIds = item.exercises.value.map { link -> link.sys.id }
        // Each exercise id is stored wrapped in underscores
        val buffer = StringBuffer()
        exerciseIds.forEach {
            buffer.append("_")
            buffer.append(it)
            buffer.append("_")
        }
        internalExerciseIds = buffer.toString()

        // Assigning null when a section is absent clears any JSON kept from an earlier update.
        internalWarmUpDetailJson = item.warmUp?.let { adapter.toJson(it.value) }
        internalWorkoutDetailJson = adapter.toJson(item.details.value)
        internalCoolDownDetailJson = item.coolDown?.let { adapter.toJson(it.value) }
    }

    companion object {
        /**
         * Field name used in Realm queries on id; the library exercise lookup uses the same
         * literal directly.
         */
        internal const val FIELD_ID = "id"
    }
}
