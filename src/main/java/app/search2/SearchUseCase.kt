/*
 * Runs a content search through the repository and turns the returned authors, plans and workouts
 * into sorted result items. A null response gives three empty lists. Otherwise each group is
 * mapped on its own, with localized plural text for plan day counts and workout minutes. Each list
 * is then sorted by title with its own comparator. The constructor takes concrete implementations
 * but keeps them only under their interface types.
 */
package app.search2

import app.resources.AndroidStringProvider
import app.resources.StringProvider
import app.search.data.SearchRepository
import app.search.data.SearchRepositoryImpl
import com.gartedor.fitness.R

class SearchUseCase(
    searchRepository: SearchRepositoryImpl,
    resourcesHelper: AndroidStringProvider,
) {
    val searchRepository: SearchRepository = searchRepository
    val resourcesHelper: StringProvider = resourcesHelper

    /** The repository under the name the search screen's workout opener reads. */
    val repository: SearchRepository get() = searchRepository

    /** The gender in the user's settings; it picks the search screen's empty-state text. */
    fun getUserSettings() = searchRepository.getUserSettings()

    suspend fun performSearch(query: String): SearchResult {
        val results = searchRepository.searchContent(query) ?: return SearchResult(emptyList(), emptyList(), emptyList())

        val athletes = results.authors.map { author->
            SearchResultItem.AthleteItem(
                authorType = author.authorType,
                thumbnailImageUrl = author.image.toString(),
                title = author.name,
                id = author.id,
                description = author.specialisms.getOrNull(0),
            )
        }.sortedWith(AthleteTitleComparator())

        val plans = results.plans.map { plan->
            val days = plan.numberOfDays
            // The count serves both to pick the plural form and as the format argument: 5 picks
            // the form for 5 and inserts 5.
            val quantityString = resourcesHelper.getQuantityString(R.plurals.num_days, days, days)
            // When there are zero days the subtitle is "-", although the plural string has already
            // been fetched.
            val subtitle = if (days == 0) {
                "-"
            } else {
                quantityString
            }

            SearchResultItem.ContentItem(
                type = SearchItemPlan.Plan,
                thumbnailImageUrl = plan.image.toString(),
                title = plan.name,
                subtitle = subtitle,
                detail = plan.goal?.title ?: "-",
                id = plan.id,
            )
        }.sortedWith(PlanTitleComparator())

        val workouts = results.workoutOverview.map { workout ->
            val duration = workout.duration ?: 0
            val quantityString = resourcesHelper.getQuantityString(R.plurals.num_minutes_format, duration, duration)
            val subtitle = if (duration == 0) {
                "-"
            } else {
                quantityString
            }
            SearchResultItem.ContentItem(
                type = SearchItemPlan.Workout,
                thumbnailImageUrl = workout.imageUrl,
                title = workout.name,
                subtitle = subtitle,
                detail = workout.typeName,
                id = workout.id,
            )
        }.sortedWith(WorkoutTitleComparator())

        return SearchResult(
            athletes = athletes,
            plans = plans,
            workouts = workouts,
        )
    }
}
