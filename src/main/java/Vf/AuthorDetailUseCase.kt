/*
 * Gathers the content shown for one author: the author record with its images, plus plan summaries
 * and workout summaries for given ids. Each getter queries one repository. The two list getters
 * map the rows into summary types, then pass them through filterByIds with the requested ids and
 * an id selector. The constructor takes concrete repository implementations and exposes them as
 * interface-typed properties.
 */
package Vf

import app.author.repository.AuthorDataRepository
import app.author.repository.AuthorDataRepositoryImpl
import app.summary.PlanSummary
import app.summary.WorkoutSummary
import app.workout.search.WorkoutOverviewDataRepositoryImpl
import app.workout.search.WorkoutOverviewRepository
import com.gartedor.contentful.sync.datamodels.AuthorImageDataModel
import com.gartedor.fitness.common.api.fitness.model.Goal
import contentful.sync.plan.PlanDataRepositoryImpl
import contentful.sync.plan.PlanRepository
import content.MetadataRepository
import content.MetadataRepositoryImpl
import ui.helpers.filterByIds
import workoutsummary.toWorkoutSummary

class AuthorDetailUseCase(
    authorDataRepository: AuthorDataRepositoryImpl,
    planDataRepository: PlanDataRepositoryImpl,
    workoutOverviewDataRepository: WorkoutOverviewDataRepositoryImpl,
    metadataRepository: MetadataRepositoryImpl
) {
    val authorRepository: AuthorDataRepository = authorDataRepository
    val planRepository: PlanRepository = planDataRepository
    val workoutOverviewRepository: WorkoutOverviewRepository = workoutOverviewDataRepository
    val metadataRepository: MetadataRepository = metadataRepository

    /**
     * Wraps the single id in a list and returns the first result, or null when the repository
     * returns nothing.
     */
    suspend fun getAuthor(authorId: String): AuthorImageDataModel? =
        authorRepository.getAuthorsAndImages(listOf(authorId)).firstOrNull()

    /**
     * The preview's goal becomes a Goal only when it is present, otherwise null. The image and
     * overview become imageUrl and description.
     */
    suspend fun getPlans(ids: List<String>): List<PlanSummary> =
        planRepository.getPlanPreviews(ids).map {planPreview ->
            PlanSummary(
                id = planPreview.id,
                name = planPreview.name,
                imageUrl = planPreview.image,
                repeatForInWeeks = planPreview.repeatForWeeks,
                goal = planPreview.goal?.let { Goal(it.id, it.title, it.imageUrl, it.slug) },
                numberOfDays = planPreview.numberOfDays,
                isNew = planPreview.isNew,
                description = planPreview.overview
            )
        }.filterByIds(ids, PlanIdSelector())

    /**
     * When the metadata repository returns null for a workout's content type, the type falls back
     * to "athleteWorkout".
     */
    suspend fun getWorkouts(ids: List<String>): List<WorkoutSummary> =
        workoutOverviewRepository.getWorkoutsForAllTypes(ids)
            .toWorkoutSummary { metadataRepository.getContentType(it) ?: "athleteWorkout"  }
            .filterByIds(ids, WorkoutIdSelector())


}
