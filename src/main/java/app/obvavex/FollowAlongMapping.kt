/*
 * Turns stored follow-along workout rows into the app's preview model and playable workout model,
 * loading each one's related content through the fetcher functions passed in. toFollowAlongPreview
 * needs the row's image, hero image and hero video assets plus its author, and builds one timed
 * preview for each exercise step of the first exercise round. toFollowAlongWorkout needs the intro
 * and main video links. Each returns null when a required piece can't be found.
 */
package app.obvavex

import android.net.Uri
import app.equipment.toEquipmentList
import com.gartedor.fitness.common.api.fitness.model.WorkoutLevel
import app.followalong.workouttype.toWorkoutStyle
import app.plan4.toAuthorImageDataModel
import com.gartedor.contentful.sync.WorkoutStyle
import com.gartedor.fitness.common.api.fitness.model.WorkoutSummaryItem
import com.gartedor.contentful.sync.datamodels.AuthorImageDataModel
import com.gartedor.contentful.sync.room.FollowAlongWorkout
import java.net.URL

/**
 * Used wherever an image link is needed but none is known: for exercise previews with no matching
 * asset, and for both image fields of toFollowAlongWorkout.
 */
val NO_IMAGE_URL = URL("https://example.com/no-image")

suspend fun FollowAlongWithAssetsAndType.toFollowAlongPreview(workoutStepFetcher: WorkoutStepFetcher,equipmentFetcher: EquipmentFetcher, assetsFetcher: AssetsFetcher): app.contentsync.FollowAlongPreview? {
    val followAlongWorkout = this.followAlongWorkoutEntity
    // The author is fetched before the null check so that it can take part in it; the other
    // fetches run only once the workout has qualified.
    val authorEntity = workoutStepFetcher.invoke(followAlongWorkout.authorId)
    if (this.imageAssetEntity == null ||
        this.heroImageAssetEntity == null ||
        this.heroVideoEntity == null ||
        authorEntity == null) {
        //don't convert to followalong preview
        return null
    }


    val rounds: List<com.gartedor.contentful.sync.room.FollowAlongWorkout.Round> = followAlongWorkout.parseRounds()
    val images: List<asset.AssetEntity> = assetsFetcher.invoke(followAlongWorkout.exerciseImageIds)
    val id: String = followAlongWorkout.id
    val workoutName: String = followAlongWorkout.name
    // URL(...) throws MalformedURLException for a link it can't parse, which ends the conversion
    // with that exception instead of returning null.
    val imageAsset = URL(this.imageAssetEntity.url)
    val heroImageAsset: URL = URL(this.heroImageAssetEntity.url)
    val heroVideo: Uri = Uri.parse(this.heroVideoEntity.link)
    val workoutType: WorkoutStyle? = this.workoutTypeEntity?.let { it.toWorkoutStyle() }
    val duration: Int? = followAlongWorkout.duration
    val level: WorkoutLevel = WorkoutLevel.fromValue(followAlongWorkout.level)
    val equipment = equipmentFetcher.invoke(followAlongWorkout.equipmentIds).toEquipmentList()
    val showNewUntilDate = followAlongWorkout.showNewUntilDate

    // A second way to return null: an author whose image model can't be built drops the whole
    // preview.
    val authorImageDataModel: AuthorImageDataModel = authorEntity.toAuthorImageDataModel() ?: return null
    val images1: List<String> = followAlongWorkout.exerciseImageIds

    // Only the first round of type Exercise yields previews; the round after it only supplies
    // timing for that round's last step.
    val workoutRound = rounds
        .firstOrNull { it.type == com.gartedor.contentful.sync.room.FollowAlongWorkout.RoundType.Exercise }
    // When no Exercise round exists, indexOf gives -1 and this is 0; the start time found that way
    // goes unused because no previews are built.
    val nextRoundIndex: Int = rounds.indexOf(workoutRound) + 1
    // the next block's first exercise time code gives the last exercise of the current block a duration
    val nextBlockStartTime: Long? = if (nextRoundIndex < rounds.size) {
        val nextRound = rounds[nextRoundIndex]
        // The start time is null if the following round has no exercises.
        val firstExerciseOfNextRound = nextRound.exercises.firstOrNull()
        firstExerciseOfNextRound?.timeCode
    } else null
    val exercisePreviews = arrayListOf<app.contentsync.FollowAlongPreview.ExercisePreview>()
    var exerciseIndex = 0

    if (workoutRound != null) {
        workoutRound.steps.forEachIndexed { index, step ->
            if (step.type == com.gartedor.contentful.sync.room.FollowAlongWorkout.StepType.Exercise) {
                // A step ends at the next step's time code, whatever that step's type; if there is
                // no next step, at the next block's start; failing both, at its own time code,
                // which makes a final step with nothing after it 0 seconds long.
                val nextStepTimeCode: Long = workoutRound.steps
                    .getOrNull(index + 1)?.timeCode
                    ?: nextBlockStartTime
                    ?: step.timeCode
                // Integer division truncates, so a step at 30000 followed by one at 75500 gets 45
                // seconds.
                val stepDurationSeconds: Long =
                    (nextStepTimeCode - step.timeCode) / 1000
                // exerciseIndex counts only Exercise steps, so the third exercise step takes the
                // third exercise image id even when steps of other types lie between them.
                val exerciseId: String = images1.getOrElse(exerciseIndex) {""}
                // No loaded asset with that id, or one whose url is null, gives NO_IMAGE_URL.
                val exerciseImageUrl = images.find { it.id == exerciseId }?.url?.let { URL(it) } ?: NO_IMAGE_URL
                // exerciseCount is the exercise count of the whole round, so it is the same on
                // every preview.
                val exercisePreviewModel = app.contentsync.FollowAlongPreview.ExercisePreview(
                    name = step.title,
                    exerciseCount =workoutRound.exercises.size,
                    imageUrl = exerciseImageUrl,
                    durationInSeconds = stepDurationSeconds.toInt()
                )
                exercisePreviews.add(exercisePreviewModel)
                exerciseIndex++
            }
        }
    }

    val followAlongPreviewModel = app.contentsync.FollowAlongPreview(
        id = id,
        name = workoutName,
        imageUrl = imageAsset,
        heroImageUrl = heroImageAsset,
        heroVideoUrl = heroVideo,
        workoutType = workoutType,
        durationInMinutes = duration,
        level = level,
        equipment = equipment,
        newUntil = showNewUntilDate,
        description = followAlongWorkout.overview,
        author = authorImageDataModel,
        exercises = exercisePreviews
    )
    return followAlongPreviewModel
}

suspend fun FollowAlongWorkoutEntity.toFollowAlongWorkout(
    introFetcher: ExerciseDetailsFetcher,
    mainFetcher: StepListFetcher
): FollowAlongWorkout? {
    val followAlongWorkoutEntity = this
    val summaryItems = listOf(
        WorkoutSummaryItem(
            "duration",
            followAlongWorkoutEntity.duration
        )
    )

    // Both fetchers are called before either result is checked, so the main video is fetched even
    // when the intro is missing.
    val introVideo = introFetcher.invoke(followAlongWorkoutEntity.introVideoId)
    val mainVideo = mainFetcher.invoke(followAlongWorkoutEntity.mainVideoId)
    if (introVideo == null || mainVideo == null){
        return null
    }
    // Apart from the entity's own fields, the result carries fixed values: format version 1, no
    // type, environment or feature video, empty equipment, NO_IMAGE_URL for both images, and a
    // one-item summary holding the duration.
    return FollowAlongWorkout(
        id = followAlongWorkoutEntity.id,
        formatVersion = 1,
        legacyTypeName = null,
        workoutType = null,
        level = WorkoutLevel.fromValue(followAlongWorkoutEntity.level),
        name = followAlongWorkoutEntity.name,
        subtitle = followAlongWorkoutEntity.subtitle,
        lightContent = false,
        summary = summaryItems,
        legacyEquipment = null,
        equipment = emptyList(),
        description = followAlongWorkoutEntity.overview,
        imageUrl = NO_IMAGE_URL,
        featureImageUrl = NO_IMAGE_URL,
        featureVideoUrl = null,
        introVideoUrl = introVideo,
        mainVideoUrl = mainVideo,
        rounds = followAlongWorkoutEntity.parseRounds(),
        environment = null
    )
}
