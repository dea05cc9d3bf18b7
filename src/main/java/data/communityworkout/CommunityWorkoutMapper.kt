/*
 * Turns a community workout row joined with its image into the list data model. The entity's
 * fields are copied across, the level string becomes a WorkoutLevel, and the image's url becomes
 * imageUrl.
 */
package data.communityworkout

import com.gartedor.fitness.common.api.fitness.model.WorkoutLevel
import app.plan4.CommunityWorkoutDataModel
import app.workout.data.CommunityWorkoutAndImage

fun CommunityWorkoutAndImage.CommunityWorkoutAndImage_to_CommunityWorkoutDataModel(): CommunityWorkoutDataModel? {
    // A row with no image asset yields null, and the repository's mapNotNull calls then leave it
    // out.
    val image = assetEntity ?: return null
    return CommunityWorkoutDataModel(
        id = communityWorkoutEntity.id,
        name = communityWorkoutEntity.name,
        authorName = communityWorkoutEntity.authorName,
        overview = communityWorkoutEntity.overview,
        showNewUntilDate = communityWorkoutEntity.showNewUntilDate,
        duration = communityWorkoutEntity.duration,
        level = WorkoutLevel.fromValue(communityWorkoutEntity.level),
        imageUrl = image.url,
        workoutTypeId = communityWorkoutEntity.workoutTypeId,
        environment = communityWorkoutEntity.environment,
        bodyArea = communityWorkoutEntity.bodyArea,
        links = communityWorkoutEntity.links,
    )

}
