package app.workout

import app.author.AuthorAndImages
import app.data.workout.ExerciseType2
import app.equipment.EquipmentAndImage
import app.equipment.toEquipmentList
import app.dratavio.difficulty.WorkoutAndContent
import com.gartedor.fitness.common.api.fitness.model.WorkoutLevel
import app.dratavio.workouttype.toWorkoutStyle
import app.plan4.ExerciseGroup2
import app.plan4.ExerciseMedia2
import app.plan4.ExerciseStep2
import app.plan4.WorkoutDataModel
import app.plan4.toAuthorImageDataModel
import com.google.gson.Gson
import com.gartedor.contentful.sync.room.workout.ExerciseDetails
import com.gartedor.contentful.sync.room.workout.StepInfo
import java.net.URL

suspend fun toExerciseGroupList(
    exerciseDetails: List<ExerciseDetails>,
    stepListFetcher: StepListFetcher,
    exerciseDetailsFetcher: ExerciseDetailsFetcher
): List<ExerciseGroup2> {
    // Each ExerciseDetails becomes one group in the same order. A group whose steps were all
    // dropped stays in the list with no exercises.
    return exerciseDetails.map {
        ExerciseGroup2(
            exercises = toExerciseStep(it.details, stepListFetcher, exerciseDetailsFetcher)
        )
    }
}

suspend fun toExerciseStep(
    steps: List<StepInfo>,
    exerciseListFetcher: StepListFetcher,
    exerciseDetailsFetcher: ExerciseDetailsFetcher
): List<ExerciseStep2> {


    // One batch lookup covers every step id; steps it does not return fall back to a separate
    // per-id fetch below.
    val workoutExercises = exerciseListFetcher.invoke(steps.map { it.id })

    val mappedExercises = mutableListOf<ExerciseStep2>()

    for (step in steps) {
        // This is a linear scan per step. If the batch holds duplicate ids, the first match wins.
        val exercise = workoutExercises.firstOrNull { it.workoutExerciseEntity.id == step.id }

        if (exercise == null) {
            // not among the fetched exercises, so its details are loaded by id
            val exerciseDetails = exerciseDetailsFetcher.invoke(step.id) ?: continue
            // A step missing any of the four required image or motion-video assets is silently
            // dropped, so the result can be shorter than `steps`. Explanation videos are optional
            // and only leave `altVideo` null.
            val femaleImage = exerciseDetails.femaleImageAsset ?: continue
            val femaleVideos = exerciseDetails.femaleMotionVideo ?: continue
            val maleImage = exerciseDetails.maleImageAsset ?: continue
            val maleVideos = exerciseDetails.maleMotionVideo ?: continue

            // `java.net.URL` throws MalformedURLException on a bad link. Nothing here catches it,
            // so one bad link aborts the whole mapping.
            val femaleMedia = ExerciseMedia2(
                primaryImage = URL(femaleImage.url),
                primaryVideo = URL(femaleVideos.link),
                altVideo = exerciseDetails.femaleExplanationVideo?.link?.let { URL(it) },
            )

            val maleMedia = ExerciseMedia2(
                primaryImage = URL(maleImage.url),
                primaryVideo = URL(maleVideos.link),
                altVideo = exerciseDetails.maleExplanationVideo?.link?.let { URL(it) },
            )


            // `exerciseId` comes from the step, while `contentfulId` comes from the library
            // exercise. An unrecognised raw exercise type falls back to Reps.
            mappedExercises += ExerciseStep2(
                contentfulId = exerciseDetails.libraryExercise.id,
                exerciseId = step.stepId,
                name = exerciseDetails.libraryExercise.name,
                reps = step.reps,
                seconds = step.time,
                featuredMetric = ExerciseType2.values().firstOrNull { it.rawValue == exerciseDetails.libraryExercise.rawExerciseType }
                    ?: ExerciseType2.Reps,
                topThree = exerciseDetails.libraryExercise.rawGarneBex,
                maleMedia = maleMedia,
                femaleMedia = femaleMedia,
                coachingTranscript = exerciseDetails.libraryExercise.transcript
            )
        } else {
            // exercise was among the fetched exercises

            val femaleImage = exercise.femaleImageAssetEntity ?: continue
            val femaleVideos = exercise.femaleMotionVideoEntity ?: continue
            val maleImage = exercise.maleImageAssetEntity ?: continue
            val maleVideos = exercise.maleMotionVideoEntity ?: continue

            val femaleMedia = ExerciseMedia2(
                primaryImage = URL(femaleImage.url),
                primaryVideo = URL(femaleVideos.link),
                altVideo = exercise.femaleExplanationVideoEntity?.link?.let { URL(it) },
            )

            val maleMedia = ExerciseMedia2(
                primaryImage = URL(maleImage.url),
                primaryVideo = URL(maleVideos.link),
                altVideo = exercise.maleExplanationVideoEntity?.link?.let { URL(it) },
            )


            mappedExercises += ExerciseStep2(
                contentfulId = exercise.workoutExerciseEntity.id,
                exerciseId = step.stepId,
                name = exercise.workoutExerciseEntity.name,
                reps = step.reps,
                seconds = step.time,
                featuredMetric = ExerciseType2.values().firstOrNull { it.rawValue == exercise.workoutExerciseEntity.rawExerciseType }
                    ?: ExerciseType2.Reps,
                topThree = exercise.workoutExerciseEntity.rawGarneBex,
                maleMedia = maleMedia,
                femaleMedia = femaleMedia,
                coachingTranscript = exercise.workoutExerciseEntity.transcript
            )
        }
    }

    // Output keeps the order of `steps`, minus the dropped ones.
    return mappedExercises
}

suspend fun toWorkoutDataModel(
    workoutAndContent: WorkoutAndContent,
    getAuthorsAndImages: suspend (String) -> AuthorAndImages?,
    getEquipment: suspend (List<String>) -> List<EquipmentAndImage>,
    stepListFetcher: StepListFetcher,
    exerciseDetailsFetcher: ExerciseDetailsFetcher
): WorkoutDataModel? {
    val workout = workoutAndContent.workoutEntity
    // Without both the card image and the hero image, the whole workout maps to null.
    val workoutImage = workoutAndContent.imageAssetEntity ?: return null
    val heroImage = workoutAndContent.heroImageAssetEntity ?: return null
    val equipment = toEquipmentList(getEquipment.invoke(workout.equipmentIds))

    // A failed author lookup leaves `author` null rather than rejecting the workout.
    return WorkoutDataModel(
        id = workout.id,
        createdAt = workout.createdAt,
        updatedAt = workout.updatedAt,
        name = workout.name,
        overview = workout.overview,
        showNewUntilDate = workout.showNewUntilDate,
        level = WorkoutLevel.fromRaw(workout.level),
        duration = workout.duration,
        warmUpExerciseGroups = run {
            // Gson returns null for null or empty input, and `toList()` then throws. That, like
            // malformed JSON, lands in the catch, so bad section data yields no groups instead of
            // failing the workout.
            val warmUp = try {
                Gson().fromJson(workout.warmupExercisesData, Array<ExerciseDetails>::class.java)
                    .toList()
            } catch (e: Exception) {
                listOf<ExerciseDetails>()
            }
            toExerciseGroupList(warmUp, stepListFetcher, exerciseDetailsFetcher)
        },
        exerciseGroups = run {
            val warmUp = try {
                Gson().fromJson(workout.exercisesData, Array<ExerciseDetails>::class.java).toList()
            } catch (e: Exception) {
                listOf<ExerciseDetails>()
            }
            toExerciseGroupList(warmUp, stepListFetcher, exerciseDetailsFetcher)
        },
        cooldownExerciseGroups = run {
            val warmUp = try {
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
        workoutStyle = workoutAndContent.workoutTypeEntity?.let { toWorkoutStyle(it) },
        author = getAuthorsAndImages(workout.authorId)?.let { toAuthorImageDataModel(it) },
        equipment = equipment
    )
}
