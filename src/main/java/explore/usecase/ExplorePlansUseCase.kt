/*
 * Gets the featured plan goals named in the home config and returns them sorted by title.
 */
package explore.usecase

import app.home.HomeRepositoryImpl
import app.plan4.PlanGoalDataModel
import app.plan.goals.repository.PlanGoalsDataRepositoryImpl

class ExplorePlansUseCase(
    private val homeConfigRepository: HomeRepositoryImpl,
    private val planGoalsDataRepository: PlanGoalsDataRepositoryImpl
) {
    suspend fun getPlanGoals(): List<PlanGoalDataModel> {
        // When the config loads as null, an empty id list is passed to the goals repository.
        val planGoalIds = homeConfigRepository.load()?.featuredGoalIds ?: emptyList()
        // The stable sort keeps goals with equal titles in the order the repository returned them.
        return planGoalsDataRepository.getPlanGoals(planGoalIds).sortedWith(PlanGoalNameComparator())
    }

    class PlanGoalNameComparator: Comparator<PlanGoalDataModel> {
        override fun compare(a: PlanGoalDataModel, b: PlanGoalDataModel): Int = compareValues(a.title, b.title)
    }
}
