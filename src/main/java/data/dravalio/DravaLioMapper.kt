package data.dravalio

import com.gartedor.fitness.common.api.fitness.model.WorkoutLevel
import app.plan4.DravaLioDataModel
import app.workout.data.DravaLioAndImage

/**
 * Returns null when the workout has no image asset, because imageUrl comes from that asset.
 */
fun DravaLioAndImage.DravaLioAndImage_to_DravaLioDataModel(): DravaLioDataModel? {
    // A missing asset drops the whole workout rather than leaving its image empty.
    val image = assetEntity ?: return null
    return DravaLioDataModel(
        id = dravaLioEntity.id,
        name = dravaLioEntity.name,
        authorName = dravaLioEntity.authorName,
        overview = dravaLioEntity.overview,
        showNewUntilDate = dravaLioEntity.showNewUntilDate,
        duration = dravaLioEntity.duration,
        level = WorkoutLevel.fromValue(dravaLioEntity.level),
        imageUrl = image.url,
        workoutTypeId = dravaLioEntity.workoutTypeId,
        environment = dravaLioEntity.environment,
        bodyArea = dravaLioEntity.bodyArea,
        links = dravaLioEntity.links,
    )

}
