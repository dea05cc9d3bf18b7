/*
 * Turns a stored plan and its image into a preview model, looking up the plan's goal through a
 * caller-supplied suspend function.
 */
package app.plan4

import com.gartedor.fitness.common.api.fitness.model.WorkoutLevel
import app.plan2.PlanAndImage
import app.plan3.PlanGoalAndImage
import app.plan3.toPlanGoalDataModel
import java.net.URL
import java.util.Date

suspend fun PlanAndImage.toPlanPreviewDataModel(fetchGoal: suspend (String) -> PlanGoalAndImage?): PlanPreviewDataModel? {
    // Without an image asset there is no preview, so the whole conversion returns null.
    val assetEntity = assetEntity ?: return null
    val planEntity = this.planEntity
    // The URL constructor throws MalformedURLException if the stored string is not a valid URL.
    val url = URL(assetEntity.url)
    val level = WorkoutLevel.fromValue(planEntity.level)
    // True only while the show-new date lies strictly after now; a missing date gives false.
    val isNew = planEntity.showNewUntilDate?.after(Date()) ?: false
    val goalId = planEntity.goalId
    // The lookup runs only when a goal id is set; a null lookup result leaves goal null.
    val goal = goalId?.let { fetchGoal(goalId) }?.let { it.toPlanGoalDataModel() }

    return PlanPreviewDataModel(
        id = planEntity.id,
        updatedAt = planEntity.updatedAt,
        name = planEntity.name,
        overview = planEntity.overview,
        image = url,
        authorId = planEntity.authorId,
        numberOfDays = planEntity.numberOfDays,
        repeatForWeeks = planEntity.repeatForWeeks,
        level = level,
        isNew = isNew,
        goal = goal,
        workoutIds = planEntity.workoutIds
    )
}
