/*
 * Loads follow-along workout previews by delegating to the community workout repository, and
 * exposes the plan data repository under its PlanRepository type.
 */
package app.plan

import community.CommunityWorkoutDataSource
import community.CommunityWorkoutRepository
import app.contentsync.FollowAlongPreview
import app.fragments.WorkoutPreviewDataLoader
import contentful.sync.plan.PlanDataRepositoryImpl
import contentful.sync.plan.PlanRepository

class PlanDataSource(
    repository: CommunityWorkoutRepository,
    planDataRepository: PlanDataRepositoryImpl,
) : WorkoutPreviewDataLoader<FollowAlongPreview>() {
    /**
     * Stored under its data source interface, which supplies getFollowAlongWorkout.
     */
    private val repository: CommunityWorkoutDataSource = repository
    val planDataRepository: PlanRepository = planDataRepository

    override suspend fun getWorkout(id: String): FollowAlongPreview? {
        return repository.getFollowAlongWorkout(id)
    }
}
