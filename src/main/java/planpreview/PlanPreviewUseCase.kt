/*
 * Builds a plan preview from a stored plan by turning its raw fields into localized display
 * strings and a header with four icon labels. getPlanPreview reads the plan once, then formats the
 * duration, repeat and quote texts through the string provider. It picks a level icon and
 * assembles the header and the domain model from those values. The class also looks up a workout's
 * format by id.
 */
package planpreview

import com.gartedor.fitness.R
import com.gartedor.fitness.common.api.fitness.model.WorkoutLevel
import app.resources.AndroidStringProvider
import app.resources.StringProvider
import app.workout.search.WorkoutOverviewDataRepositoryImpl
import app.workout.search.WorkoutOverviewRepository
import app.workout2.ContentType
import contentful.sync.plan.PlanRepository
import com.gartedor.fitness.ui.common.FeaturedHeaderBinder

class PlanPreviewUseCase (
    planDataRepository: PlanRepository,
    workoutOverviewDataRepository: WorkoutOverviewDataRepositoryImpl,
    resourcesHelper: AndroidStringProvider
) {
    /**
     * The constructor takes concrete implementations, but each one is stored as its interface
     * type, so the methods use only interface members.
     */
    private val planDataRepository: PlanRepository = planDataRepository
    private val workoutOverviewDataRepository: WorkoutOverviewRepository = workoutOverviewDataRepository
    private val resourcesHelper: StringProvider = resourcesHelper
    suspend fun getPlanPreview(planId: String): PlanPreviewDomainModel? {
        // The result is null when no plan has this id. The week count is passed twice: once to
        // choose the plural form and once as the format argument, so 1 week and 4 weeks can take
        // different plural forms.
        return planDataRepository.getPlan(planId)?.let { it ->
            val durationInWeeks = resourcesHelper.getQuantityString(
                R.plurals.fitness_plan_duration_quantity_text,
                it.repeatForWeeks,
                it.repeatForWeeks
            )
            // This wraps the already formatted duration string, so the repeat text uses the same
            // plural form.
            val repeatFor = resourcesHelper.getString(R.string.fitness_repeat_for, durationInWeeks)
            // The value stays null when the plan has no quote, so no quote text is formatted.
            val quoteText =
                it.quote?.let { it1 -> resourcesHelper.getString(R.string.fitness_plan_quote_text, it1) }
            val levelIcons = mapOf(
                WorkoutLevel.Beginner to R.drawable.ic_level_beginner,
                WorkoutLevel.Intermediate to R.drawable.ic_level_intermediate,
                WorkoutLevel.Advanced to R.drawable.ic_level_advanced
            )
            // A level outside the three mapped ones falls back to the beginner icon.
            val levelIcon = levelIcons[it.level] ?: R.drawable.ic_level_beginner
            // The label order is fixed: the workout count from the schedule size, the duration
            // formatted as above, the goal title or "-" when there is no goal, and then the
            // level's enum name. Only the goal label passes true.
            val imageLabels = listOf(
                FeaturedHeaderBinder.ImageLabel(
                    R.drawable.ic_clock_grey,
                    resourcesHelper.getString(R.string.fitness_num_workout_type, it.schedule.size),
                    false
                ),
                FeaturedHeaderBinder.ImageLabel(
                    R.drawable.ic_duration_grey,
                    resourcesHelper.getQuantityString(
                        R.plurals.fitness_plan_duration_quantity_text,
                        it.repeatForWeeks,
                        it.repeatForWeeks
                    ),
                    false
                ),
                FeaturedHeaderBinder.ImageLabel(
                    R.drawable.ic_trophy, it.goal?.title ?: "-",
                    true
                ),
                FeaturedHeaderBinder.ImageLabel(levelIcon, it.level.name, false)
                );
            // hasVideo is true exactly when a hero video is present, and the header title repeats
            // the plan name.
            val planDetailHeader = PlanPreviewDomainModelHeader(
                it.name,
                it.heroVideo != null,
                it.heroImage,
                imageLabels,
            )
            // Because let is inline, this return leaves getPlanPreview directly with the built
            // model.
            return PlanPreviewDomainModel(
                it.id,
                it.author,
                it.name,
                it.overview,
                it.heroVideo,
                it.tagline,
                durationInWeeks,
                it.schedule,
                repeatFor,
                it.quote,
                quoteText,
                planDetailHeader
            )
        }
    }

    /** The format of the workout with this id, from its stored overview; null when unknown. */
    suspend fun getContentType(workoutId: String): ContentType? =
        workoutOverviewDataRepository.getWorkoutFormat(workoutId)
}
