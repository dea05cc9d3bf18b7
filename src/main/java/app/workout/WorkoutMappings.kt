/*
 * Converts stored workout content into a WorkoutDataModel and resolves each exercise step through
 * suspend fetchers supplied by the caller. toWorkoutDataModel parses three JSON strings into
 * ExerciseDetails lists and passes each list to toExerciseGroupList. That function calls
 * toExerciseStep once per group. toExerciseStep fetches all of a group's step ids in one batch and
 * falls back to a per-id lookup for any step the batch did not return. Steps that lack required
 * media are dropped silently, and everything here must run inside a coroutine.
 */
package app.workout

import app.author.AuthorAndImage
import app.data.workout.ExerciseType2
import app.equipment.WorkoutEquipmentEntity
import app.equipment.toEquipmentList
import app.followalong.difficulty.WorkoutAndContentEntity
import com.gartedor.fitness.common.api.fitness.model.WorkoutLevel
import app.followalong.workouttype.toWorkoutStyle
import app.plan4.ExerciseGroup2
import app.plan4.ExerciseMedia2
import app.plan4.ExerciseStep2
import app.plan4.WorkoutDataModel
import app.plan4.toAuthorImageDataModel
import com.google.gson.Gson
import com.gartedor.contentful.sync.room.workout.ExerciseDetails
import com.gartedor.contentful.sync.room.workout.StepInfo
import java.net.URL
import app.data.workout.WorkoutExerciseAndContent
import app.exercise2.LibraryExerciseAndContent

/**
 * Receives every step id of one group in a single call; results are matched back by id, so their
 * order and completeness are not relied on.
 */
typealias StepListFetcher = suspend (List<String>) -> List<WorkoutExerciseAndContent>
/**
 * Per-id lookup for steps the batch fetch did not return; a null result makes that step be
 * skipped.
 */
typealias ExerciseDetailsFetcher = suspend (String) -> LibraryExerciseAndContent?

suspend fun toExerciseGroupList(
    exerciseDetails: List<ExerciseDetails>,
    stepListFetcher: StepListFetcher,
    exerciseDetailsFetcher: ExerciseDetailsFetcher
): List<ExerciseGroup2> {
    // Builds one ExerciseGroup2 per entry, in the same order, and each group makes its own batch
    // fetch, so three groups mean three StepListFetcher calls.
    return exerciseDetails.map {
        ExerciseGroup2(
            steps = toExerciseStep(it.details, stepListFetcher, exerciseDetailsFetcher)
        )
    }
}

suspend fun toExerciseStep(
    steps: List<StepInfo>,
    exerciseListFetcher: StepListFetcher,
    exerciseDetailsFetcher: ExerciseDetailsFetcher
): List<ExerciseStep2> {


    // One batch call covers the whole group instead of one call per step.
    val workoutExercises = exerciseListFetcher.invoke(steps.map { it.id })

    val mappedExercises = mutableListOf<ExerciseStep2>()

    for (step in steps) {
        // Linear search per step, so s steps against e fetched exercises cost about s*e
        // comparisons; if ids are duplicated, the first match wins.
        val exercise = workoutExercises.firstOrNull { it.workoutExerciseEntity.id == step.id }

        if (exercise == null) {
            // not among the fetched exercises, so its details are loaded by id
            val exerciseDetails = exerciseDetailsFetcher.invoke(step.id) ?: continue
            // Female image, female movement video, male image and male movement video are all
            // required, and any null skips the step without error, so the result can be shorter
            // than steps. Explanation videos are optional and become null.
            val femaleImage = exerciseDetails.femaleImageAssetEntity ?: continue
            val femaleVideos = exerciseDetails.femaleMotionVideoEntity ?: continue
            val maleImage = exerciseDetails.maleImageAssetEntity ?: continue
            val maleVideos = exerciseDetails.maleMotionVideoEntity ?: continue

            // The URL constructor throws MalformedURLException on a bad string; nothing here
            // catches it, so the exception escapes toWorkoutDataModel.
            val femaleMedia = ExerciseMedia2(
                imageUrl = URL(femaleImage.url),
                movementVideoUrl = URL(femaleVideos.link),
                explanationVideoUrl = exerciseDetails.femaleExplanationVideoEntity?.link?.let { URL(it) },
            )

            val maleMedia = ExerciseMedia2(
                imageUrl = URL(maleImage.url),
                movementVideoUrl = URL(maleVideos.link),
                explanationVideoUrl = exerciseDetails.maleExplanationVideoEntity?.link?.let { URL(it) },
            )


            // Targets and stepId come from the step, while id, name and media come from the
            // library exercise; a rawExerciseType matching no ExerciseType2.rawValue falls back to
            // Reps.
            mappedExercises += ExerciseStep2(
                exerciseId = exerciseDetails.libraryExerciseEntity.id,
                stepId = step.stepId,
                name = exerciseDetails.libraryExerciseEntity.name,
                repTargets = step.reps,
                timeTargets = step.time,
                type = ExerciseType2.values().firstOrNull { it.rawValue == exerciseDetails.libraryExerciseEntity.rawExerciseType }
                    ?: ExerciseType2.Reps,
                topLift = exerciseDetails.libraryExerciseEntity.rawGarneBex,
                maleMedia = maleMedia,
                femaleMedia = femaleMedia,
                transcript = exerciseDetails.libraryExerciseEntity.transcript
            )
        } else {
            // exercise was among the fetched exercises

            val femaleImage = exercise.femaleImageAssetEntity ?: continue
            // Same required-media rule as the fallback branch, applied to the batch-fetched
            // exercise.
            val femaleVideos = exercise.femaleMotionVideoEntity ?: continue
            val maleImage = exercise.maleImageAssetEntity ?: continue
            val maleVideos = exercise.maleMotionVideoEntity ?: continue

            val femaleMedia = ExerciseMedia2(
                imageUrl = URL(femaleImage.url),
                movementVideoUrl = URL(femaleVideos.link),
                explanationVideoUrl = exercise.femaleExplanationVideoEntity?.link?.let { URL(it) },
            )

            val maleMedia = ExerciseMedia2(
                imageUrl = URL(maleImage.url),
                movementVideoUrl = URL(maleVideos.link),
                explanationVideoUrl = exercise.maleExplanationVideoEntity?.link?.let { URL(it) },
            )


            // Same mapping as the fallback branch, but id, name, type and transcript come from
            // workoutExerciseEntity.
            mappedExercises += ExerciseStep2(
                exerciseId = exercise.workoutExerciseEntity.id,
                stepId = step.stepId,
                name = exercise.workoutExerciseEntity.name,
                repTargets = step.reps,
                timeTargets = step.time,
                type = ExerciseType2.values().firstOrNull { it.rawValue == exercise.workoutExerciseEntity.rawExerciseType }
                    ?: ExerciseType2.Reps,
                topLift = exercise.workoutExerciseEntity.rawGarneBex,
                maleMedia = maleMedia,
                femaleMedia = femaleMedia,
                transcript = exercise.workoutExerciseEntity.transcript
            )
        }
    }

    // Order follows the input steps, minus any skipped ones; an empty steps list still makes one
    // batch call with an empty id list.
    return mappedExercises
}

suspend fun WorkoutAndContentEntity.toWorkoutDataModel(
    getAuthorsAndImages: suspend (String) -> AuthorAndImage?,
    getEquipment: suspend (List<String>) -> List<WorkoutEquipmentEntity>,
    stepListFetcher: StepListFetcher,
    exerciseDetailsFetcher: ExerciseDetailsFetcher
): WorkoutDataModel? {
    val workoutAndContent = this
    val workout = workoutAndContent.workoutEntity
    // The workout image and the hero image are both required, and a missing one makes the whole
    // conversion return null before any fetch runs.
    val workoutImage = workoutAndContent.imageAssetEntity ?: return null
    val heroImage = workoutAndContent.heroImageAssetEntity ?: return null
    // Equipment is fetched before any exercise group is resolved.
    val equipment = getEquipment.invoke(workout.equipmentIds).toEquipmentList()

    return WorkoutDataModel(
        id = workout.id,
        createdAt = workout.createdAt,
        updatedAt = workout.updatedAt,
        name = workout.name,
        overview = workout.overview,
        showNewUntilDate = workout.showNewUntilDate,
        level = WorkoutLevel.fromRaw(workout.level),
        duration = workout.duration,
        warmupExercises = run {
            val warmUp = try {
                // Gson returns null for null or empty JSON, so toList throws; that exception and
                // any parse error are both caught. For example, a blank warmupExercisesData gives
                // zero warm-up groups.
                Gson().fromJson(workout.warmupExercisesData, Array<ExerciseDetails>::class.java)
                    .toList()
            } catch (e: Exception) {
                listOf<ExerciseDetails>()
            }
            // The three group lists are resolved one after another in argument order: warm-up,
            // then main, then cooldown.
            toExerciseGroupList(warmUp, stepListFetcher, exerciseDetailsFetcher)
        },
        exercises = run {
            // Same parse-or-empty rule, applied to the main exercises.
            val warmUp = try {
                Gson().fromJson(workout.exercisesData, Array<ExerciseDetails>::class.java).toList()
            } catch (e: Exception) {
                listOf<ExerciseDetails>()
            }
            toExerciseGroupList(warmUp, stepListFetcher, exerciseDetailsFetcher)
        },
        cooldownExercises = run {
            val warmUp = try {
                // Same parse-or-empty rule, applied to the cooldown exercises.
                Gson().fromJson(workout.cooldownExercisesData, Array<ExerciseDetails>::class.java).toList()
            } catch (e: Exception) {
                listOf<ExerciseDetails>()
            }
            toExerciseGroupList(warmUp, stepListFetcher, exerciseDetailsFetcher)
        },
        rawIntensity = workout.rawIntensity,
        imageUrl = workoutImage.url,
        heroImageUrl = heroImage.url,
        heroVideoUrl = workoutAndContent.heroVideoEntity?.link,
        workoutType = workoutAndContent.workoutTypeEntity?.let { it.toWorkoutStyle() },
        author = getAuthorsAndImages(workout.authorId)?.let { it.toAuthorImageDataModel() },
        equipment = equipment
    )
}
