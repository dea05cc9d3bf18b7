package app.plan3

import app.plan4.PlanGoalDataModel
import java.net.URL

/**
 * The goal with its image URL; null when the goal has no image asset.
 */
fun PlanGoalAndImage.toPlanGoalDataModel(): PlanGoalDataModel? {
    val asset = assetEntity ?: return null
    return PlanGoalDataModel(
        id = planGoalEntity.id,
        title = planGoalEntity.title,
        imageUrl = URL(asset.url),
        slug = planGoalEntity.slug,
    )
}
