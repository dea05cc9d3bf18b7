/*
 * Declares where explore filter data comes from: a filter group for each filter category, author
 * image lookups, and plan and workout lists narrowed by a list of chosen filters. Goal groups,
 * author data and the filtered lists come from suspend calls, while the other filter groups are
 * returned directly.
 */
package app.explore.filter

import app.plan4.PlanPreviewDataModel
import app.plan4.WorkoutOverviewDataModel
import com.gartedor.contentful.sync.datamodels.AuthorImageDataModel
import com.gartedor.fitness.ui.explore.filter.data.ExploreFilterGroup
import com.gartedor.fitness.ui.explore.filter.data.ExploreFilter

interface ExploreFilterProvider {

    suspend fun getFilterGoals(): ExploreFilterGroup

    /**
     * A null result means no image model for that author.
     */
    suspend fun getAuthor(name: String): AuthorImageDataModel?

    fun getEquipmentFilters(): ExploreFilterGroup

    fun getFormatFilters(): ExploreFilterGroup

    fun getEnvironmentFilters(): ExploreFilterGroup

    fun getBodyAreaFilters(): ExploreFilterGroup

    fun getDurationFilters(): ExploreFilterGroup

    fun getDayPerWeekFilters(): ExploreFilterGroup

    fun getWorkoutTypeFilters(): ExploreFilterGroup

    fun getLevelFilters(): ExploreFilterGroup

    /**
     * The featured authors of the home config.
     */
    suspend fun getFeaturedAuthors(): List<AuthorImageDataModel>

    /**
     * Suspends, so it must be called from a coroutine; it takes the same filter list type as the
     * workout query below.
     */
    suspend fun getFilteredPlans(filters: List<ExploreFilter>): List<PlanPreviewDataModel>

    suspend fun getFilteredWorkouts(filters: List<ExploreFilter>): List<WorkoutOverviewDataModel>
}
