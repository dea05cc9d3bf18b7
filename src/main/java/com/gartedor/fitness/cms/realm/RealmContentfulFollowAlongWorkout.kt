/*
 * Stores one follow-along workout from the CMS as a Realm row and rebuilds app models from it.
 * updateWithItem copies a fetched ContentfulFollowAlongWorkout into the columns, flattening the
 * rounds to JSON and the thumbnail ids to one underscore-wrapped string. asFollowAlong, asPreview
 * and asWorkout decode those columns with the same Moshi list adapter and resolve linked ids
 * through RealmLinkResolver with the object's realm. The readers therefore depend on
 * updateWithItem having run first.
 */
package com.gartedor.fitness.cms.realm

import app.fitness.data.cms.realm.ContentfulWorkoutFields
import app.fitness.data.cms.realm.RealmLinkResolver
import app.fitness.data.preview.model.WorkoutPreview
import app.fitness.data.workout.model.Workout
import com.gartedor.contentful.realm.RealmAsset.AssetLookup
import com.gartedor.fitness.cms.contentful.model.ContentfulFollowAlongWorkout
import com.gartedor.fitness.common.api.fitness.model.Author
import com.gartedor.fitness.common.api.fitness.model.FollowAlongWorkout
import com.gartedor.fitness.common.api.fitness.model.WorkoutSummaryItem
import com.gartedor.fitness.common.model.WorkoutStyle
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.net.URL
import java.util.Date

open class RealmContentfulFollowAlongWorkout(
    @PrimaryKey override var id: String = ""
) : RealmObject(),
    ContentfulWorkoutFields<ContentfulFollowAlongWorkout> {

    override var authorId: String? = null
    override var createdAt: Date? = null
    override var updatedAt: Date? = null
    override var durationInMinutes: Int? = null
    override var name: String = ""
    override var description: String? = null
    override var heroImageId: String = ""
    override var imageId: String = ""
    override var workoutTypeId: String? = null
    override var internalWorkoutFormatIds: String = ""
    override var internalEquipmentIds: String = ""
    override var internalEquipmentFilterIds: String = ""
    override var internalBodyPartsIds: String = ""
    override var rawWorkoutLevel: String? = null
    override var newUntil: Date? = null
    override var internalWorkoutEnvironment: String? = null
    override var heroVideoId: String? = null
    private var subtitle: String? = ""
    private var introVideoId: String? = ""
    private var mainVideoId: String? = ""
    /**
     * Written by updateWithItem with the createAdapter list adapter, and decoded the same way by
     * both readers; a JSON null decodes to an empty list.
     */
    private var internalRoundsJson: String = ""

    /**
     * Exercise thumbnail asset ids, each one wrapped in underscores.
     */
    private var internalExerciseThumbnailIds: String = ""

    private fun createAdapter(moshi: Moshi): JsonAdapter<List<FollowAlongWorkout.Round>> {
        val type = Types.newParameterizedType(List::class.java, FollowAlongWorkout.Round::class.java)
        return moshi.adapter(type)
    }

    /**
     * Returns null unless both the intro and main video ids are set and resolve through
     * RealmLinkResolver; a resolved string that is not a valid URL makes URL throw instead of
     * returning null.
     */
    fun asFollowAlong(moshi: Moshi): FollowAlongWorkout? {
        val introVideo = introVideoId?.let {
            RealmLinkResolver.resolve<String>(it, RealmContentfulVideo::class.java, realm)
        }?.let { URL(it) } ?: return null

        val mainVideo = mainVideoId?.let {
            RealmLinkResolver.resolve<String>(it, RealmContentfulVideo::class.java, realm)
        }?.let { URL(it) } ?: return null

        val adapter = createAdapter(moshi)
        val rounds = adapter.fromJson(internalRoundsJson) ?: emptyList()

        return FollowAlongWorkout(
            id = id,
            exerciseCount = 1,
            category = null,
            style = style,
            level = workoutLevel,
            name = name,
            phrase = subtitle,
            isTabata = false,
            details = listOf(WorkoutSummaryItem(WorkoutSummaryItem.Type.Duration.json, durationInMinutes ?: 0)),
            trainer = null,
            equipmentTypes = RealmLinkResolver.resolveAll(equipmentIds, RealmContentfulEquipment::class.java, realm),
            description = description.orEmpty(),
            isPro = false,
            contentfulImageUrl = imageUrl(realm),
            contentfulHeroImageUrl = heroImageUrl(realm),
            heroVideoUrl = heroVideoUrl(realm),
            lowIntroVideoUrl = introVideo,
            lowMainVideoUrl = mainVideo,
            rounds = rounds,
            workoutFeatures = workoutEnvironment.value
        )
    }

    /**
     * Never returns null, since it does not need the videos. The exercises come from the first
     * Exercise round: each exercise step lasts until the next step's time code, and the last one
     * lasts until the first exercise of the following round.
     */
    fun asPreview(moshi: Moshi): WorkoutPreview {
        val adapter = createAdapter(moshi)
        val rounds = adapter.fromJson(internalRoundsJson) ?: emptyList()

        val mainRound = rounds.firstOrNull { it.type == FollowAlongWorkout.RoundType.Exercise }

        // With no Exercise round, indexOf gives -1 and this index is 0, but the step loop below
        // then has nothing to run.
        val nextRoundIndex = rounds.indexOf(mainRound) + 1
        // Example: rounds [warm-up, exercise, cool-down] give index 2, so the end is the time of
        // the cool-down's first exercise step, or null if that round has none.
        val endRoundTime = if (nextRoundIndex < rounds.size) {
            rounds[nextRoundIndex].exercises.firstOrNull()?.timeCode
        } else {
            null
        }

        // Example: "_a__b_" splits into "", "a", "", "b", "" and the filter keeps [a, b].
        val exercisesImageUrl = internalExerciseThumbnailIds.split("_").filter { it.isNotEmpty() }

        val mainWorkoutSteps = ArrayList<WorkoutPreview.Step>().apply {
            mainRound?.steps?.forEachIndexed { index, step: FollowAlongWorkout.Step ->

                val nextStepIndex = index + 1
                val isExercise = step.type == FollowAlongWorkout.StepType.Exercise
                if (isExercise) {
                    val startSecs = step.timeCode
                    // The next step bounds this one whatever its type, so a following rest step
                    // ends the exercise.
                    val endSecs = if (nextStepIndex < mainRound.steps.size) {
                        mainRound.steps[nextStepIndex].timeCode
                    } else {
                        // With no following round time, the end equals the start and the last
                        // exercise gets duration 0.
                        endRoundTime ?: step.timeCode
                    }
                    // Example: start 60000 and end 90000 give 30.
                    val stepDuration = (endSecs - startSecs) / 1000

                    var thumbnail: String = ""
                    // this.size counts the exercise steps already added, so the nth exercise step
                    // takes the nth thumbnail id; steps beyond the id list get an empty id.
                    if (this.size < exercisesImageUrl.size) {
                        thumbnail = exercisesImageUrl[this.size]
                    }

                    this.add(
                        WorkoutPreview.Step(
                            title = step.title,
                            imageUrl = AssetLookup.resolveUrl(thumbnail, realm),
                            duration = stepDuration.toInt()
                        )
                    )
                }
            }
        }

        return WorkoutPreview(
            id = id,
            title = name,
            imageUrl = imageUrl(realm),
            heroImageUrl = heroImageUrl(realm),
            heroVideoUrl = heroVideoUrl(realm),
            style = style,
            duration = durationInMinutes,
            level = workoutLevel,
            equipment = parsedEquipmentList(realm),
            newUntil = newUntil,
            description = description.orEmpty(),
            trainer = authorId?.let { RealmLinkResolver.resolve<Author>(it, RealmContentfulAuthor::class.java, realm) },
            exercises = mainWorkoutSteps
        )
    }

    fun asWorkout(moshi: Moshi): Workout? {
        return this.asFollowAlong(moshi)?.let {
            Workout.FullWorkout(it)
        }
    }

    /**
     * Resolved again on every read; null when workoutTypeId is unset.
     */
    val style: WorkoutStyle?
        get() = workoutTypeId?.let { RealmLinkResolver.resolve<WorkoutStyle?>(it, RealmContentfulWorkoutType::class.java, realm) }

    override fun getContentType(): String {
        return "drataVioWorkout"
    }

    /**
     * updateWithWorkout copies the shared fields first; the fields after it are stored only by
     * this type. A null exerciseImageIds list stores an empty string.
     */
    override fun updateWithItem(
        item: ContentfulFollowAlongWorkout,
        moshi: Moshi
    ) {
        updateWithWorkout(item)

        subtitle = item.subtitle.value
        introVideoId = item.introVideo.value.sys.id
        mainVideoId = item.mainVideo.value.sys.id

        // Ids a and b become "_a__b_", which asPreview splits back apart.
        internalExerciseThumbnailIds = item.exerciseImageIds?.value?.map { it.sys.id }?.joinToString("") { "_$it" + "_" } ?: ""

        val adapter = createAdapter(moshi)
        val json = adapter.toJson(item.rounds.value)
        internalRoundsJson = json
    }

    companion object {
        const val FIELD_ID = "id"
        const val FIELD_NAME = "name"
    }
}
