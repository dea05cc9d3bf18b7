package app.explore.filter

import app.plan4.WorkoutOverviewDataModel
import app.plan4.PlanPreviewDataModel
import com.gartedor.fitness.R
import app.author.repository.AuthorDataRepository
import app.author.repository.AuthorDataRepositoryImpl
import app.home.HomeRepository
import app.home.HomeRepositoryImpl
import app.plan.goals.repository.PlanGoalsDataRepositoryImpl
import app.plan.goals.repository.PlanGoalsRepository
import app.resources.AndroidStringProvider
import app.resources.StringProvider
import app.workout.search.WorkoutOverviewDataRepositoryImpl
import app.workout.search.WorkoutOverviewRepository
import com.gartedor.contentful.sync.datamodels.AuthorImageDataModel
import contentful.sync.plan.PlanRepository
import com.gartedor.contentful.sync.room.workoutOverview.WorkoutSessionType
import com.gartedor.fitness.common.api.fitness.model.BodyArea
import com.gartedor.fitness.ui.explore.filter.data.ExploreFilter
import com.gartedor.fitness.ui.explore.filter.data.ExploreFilterGroup
import explore.filter.domain.FilterType
import ui.helpers.filterByIds
import java.util.Locale

class ExploreRepositoryImpl(
        authorDataRepository: AuthorDataRepositoryImpl,
        homeConfigRepository: HomeRepositoryImpl,
        planDataRepository: PlanRepository,
        planGoalsDataRepository: PlanGoalsDataRepositoryImpl,
        workoutOverviewDataRepository: WorkoutOverviewDataRepositoryImpl,
        resourcesHelper: AndroidStringProvider
): ExploreFilterProvider {

    /**
     * Each dependency is stored under its interface type, so only interface members are used in
     * this class even though the constructor takes the concrete classes.
     */
    private val homeConfigRepository: HomeRepository = homeConfigRepository
    private val authorDataRepository: AuthorDataRepository = authorDataRepository
    private val planGoalsDataRepository: PlanGoalsRepository = planGoalsDataRepository
    private val planDataRepository: PlanRepository = planDataRepository
    private val workoutOverviewDataRepository: WorkoutOverviewRepository = workoutOverviewDataRepository
    private val resourcesHelper: StringProvider = resourcesHelper

    // This function returns a list of lowercase level names from the provided list of filters.
    // It filters the list to only include filters of type LEVEL and then maps each filter to its lowercase name.
    private fun getLowercaseLevelNames(list: List<ExploreFilter>): List<String> {
        // Level filters carry no slug, so the value sent on is the display name from the string
        // resources, lowercased with the default locale. "Beginner" becomes "beginner", and the
        // result follows the current language.
        return list
            .filter { it.filterType == FilterType.LEVEL }
            .map { it.name.lowercase(Locale.getDefault()) }
    }

    // This is a suspend function that returns an AuthorImageDataModel for a given author name.
    // It only returns one item, so is created in a list format which is then returned from the repository.
    override suspend fun getAuthor(name: String): AuthorImageDataModel? {

        val nameList = listOf(name)

        // Only the first match is returned, and none gives null.
        return authorDataRepository.getAuthorsAndImages(nameList).firstOrNull()
    }

    // This function returns a filter group based on level filters.
    // It creates a list of explore filters based on the string resources for the different levels (beginner,
    // intermediate, advanced).
    // It then returns an ExploreFilterGroup object containing the level filters with a name of
    // "Level".
    override fun getLevelFilters(): ExploreFilterGroup {
        val levelFilters = listOf(
            ExploreFilter(
              name = resourcesHelper.getString(R.string.gfc_beginner),
              filterType = FilterType.LEVEL
            ),
            ExploreFilter(
              name = resourcesHelper.getString(R.string.gfc_intermediate),
              filterType = FilterType.LEVEL
            ),
            ExploreFilter(
              name = resourcesHelper.getString(R.string.gfc_advanced),
              filterType = FilterType.LEVEL
            ),
        )

        // Group names are fixed English literals, while filter names come from string resources.
        return ExploreFilterGroup(
          name = "Level",
          filters = levelFilters
        )
    }

    // This function returns a filter group based on goal filters. It fetches the plan goals
    // and maps them to a list of ExploreFilters.
    // It then returns an ExploreFilterGroup object containing the goal filters with a name of
    // "Goal".
    override suspend fun getFilterGoals(): ExploreFilterGroup {
        // If no plan goals exist, the group is still returned with an empty filter list. Every
        // goal starts unselected.
        val goalFilters =  planGoalsDataRepository.getPlanGoals().map {
            ExploreFilter(
              it.title,
              isSelected = false,
              goalId = it.id,
              filterType = FilterType.GOAL
            )
        }
        return ExploreFilterGroup(
          name = "Goal",
          filters = goalFilters
        )
    }

    // This function returns a filter group based on day filters. It creates a list of explore
    // filters based on the number of days per week.
    // It then returns an ExploreFilterGroup object containing the day filters with a name of
    // "Day Per Week".
    override fun getDayPerWeekFilters(): ExploreFilterGroup {
      // The count is passed both as the plural quantity and as the format argument. The quantity
      // picks the grammatical form and the argument fills the number, so 3 gives the plural form
      // showing "3". maxDay holds the same number for filtering.
      val dayFilters = listOf(
        ExploreFilter(
          name = resourcesHelper.getQuantityString(R.plurals.days_per_week, 2, 2),
          maxDay = 2,
          filterType = FilterType.DAY
        ),
        ExploreFilter(
          name = resourcesHelper.getQuantityString(R.plurals.days_per_week, 3, 3),
          maxDay = 3,
          filterType = FilterType.DAY
        ),
        ExploreFilter(
          name = resourcesHelper.getQuantityString(R.plurals.days_per_week, 4, 4),
          maxDay = 4,
          filterType = FilterType.DAY
        ),
        ExploreFilter(
          name = resourcesHelper.getQuantityString(R.plurals.days_per_week, 5, 5),
          maxDay = 5,
          filterType = FilterType.DAY
        ),
        ExploreFilter(
          name = resourcesHelper.getQuantityString(R.plurals.days_per_week, 6, 6),
          maxDay = 6,
          filterType = FilterType.DAY
        ),
        ExploreFilter(
          name = resourcesHelper.getQuantityString(R.plurals.days_per_week, 7, 7),
          maxDay = 7,
          filterType = FilterType.DAY
        ),
        )
        return ExploreFilterGroup(
          name = "Day Per Week",
          filters = dayFilters
        )
    }

    // This function returns a filter group based on duration filters. It creates a list of explore
    // filters based on duration in minutes.
    // It then returns an ExploreFilterGroup object containing the duration filters with a name of
    // "Duration".
    override fun getDurationFilters(): ExploreFilterGroup {
      // The steps are 15, 30, 45, 60 and 90 minutes, with no 75. duration holds the minutes used
      // for filtering, and the label is built with the same number as both quantity and argument.
      val durationFilters = listOf(
        ExploreFilter(
          name = resourcesHelper.getQuantityString(R.plurals.duration_time, 15, 15),
          duration = 15,
          filterType = FilterType.DURATION
        ),
        ExploreFilter(
          name = resourcesHelper.getQuantityString(R.plurals.duration_time, 30, 30),
          duration = 30,
          filterType = FilterType.DURATION
        ),
        ExploreFilter(
          name = resourcesHelper.getQuantityString(R.plurals.duration_time, 45, 45),
          duration = 45,
          filterType = FilterType.DURATION
        ),
        ExploreFilter(
          name = resourcesHelper.getQuantityString(R.plurals.duration_time, 60, 60),
          duration = 60,
          filterType = FilterType.DURATION
        ),
        ExploreFilter(
          name = resourcesHelper.getQuantityString(R.plurals.duration_time, 90, 90),
          duration = 90,
          filterType = FilterType.DURATION
        )
      )

        return ExploreFilterGroup(
          name = "Duration",
          filters = durationFilters
        )
    }

    // This function returns a filter group based on body area filters. It creates a list of explore
    // filters based on the BodyArea values.
    // It then returns an ExploreFilterGroup object containing the body area filters with a name of
    // "Body Part".
    override fun getBodyAreaFilters(): ExploreFilterGroup {
        // Names here are fixed English strings, not resources. The value used for filtering is
        // BodyArea.json in slug, so renaming a label does not change matching.
        val bodyAreaFilters = listOf(
            ExploreFilter(
                name = "Abs",
                slug = BodyArea.Abs.json,
                filterType = FilterType.BODY_AREA
            ),
            ExploreFilter(
                name = "Arms",
                slug = BodyArea.Arms.json,
                filterType = FilterType.BODY_AREA
            ),
            ExploreFilter(
                name = "Back",
                slug = BodyArea.Back.json,
                filterType = FilterType.BODY_AREA
            ),
            ExploreFilter(
                name = "Chest",
                slug = BodyArea.Chest.json,
                filterType = FilterType.BODY_AREA
            ),
            ExploreFilter(
                name = "Core",
                slug = BodyArea.Core.json,
                filterType = FilterType.BODY_AREA
            ),
            ExploreFilter(
                name = "FullBody",
                slug = BodyArea.FullBody.json,
                filterType = FilterType.BODY_AREA
            ),
            ExploreFilter(
                name = "Glutes",
                slug = BodyArea.Glutes.json,
                filterType = FilterType.BODY_AREA
            ),
            ExploreFilter(
                name = "Legs",
                slug = BodyArea.Legs.json,
                filterType = FilterType.BODY_AREA
            ),
            ExploreFilter(
                name = "Shoulders",
                slug = BodyArea.Shoulders.json,
                filterType = FilterType.BODY_AREA
            ),
            ExploreFilter(
                name = "UpperBody",
                slug = BodyArea.UpperBody.json,
                filterType = FilterType.BODY_AREA
            )
        )

        return ExploreFilterGroup(
            name = "Body Part",
            filters = bodyAreaFilters
        )
    }
  // This function returns a filter group based on workout format filters. It creates a list of explore
  // filters based on static values for the session type:
  // one for athlete sessions and one for follow along and community sessions.
  // It then returns an ExploreFilterGroup object containing the format filters with a name of
  // "Format".
  override fun getFormatFilters(): ExploreFilterGroup {
    // One format filter can stand for several session types. The second entry matches both
    // follow-along and community sessions through the stored dbValue strings.
    val formatFilters = listOf(
      ExploreFilter(
        name = resourcesHelper.getString(R.string.gfc_training_plans),
        filterType = FilterType.WORKOUT_FORMAT,
        workoutRawType = listOf(WorkoutSessionType.Athlete.dbValue)
    ),
      ExploreFilter(
        name = resourcesHelper.getString(R.string.gc_workout),
        filterType = FilterType.WORKOUT_FORMAT,
        workoutRawType = listOf(
            WorkoutSessionType.DrataVio.dbValue, WorkoutSessionType.Community.dbValue
        )
    ))

     return ExploreFilterGroup(
       name = "Format",
       filters = formatFilters
     )
  } 

    // This function returns a filter group based on workout type filters. It creates a list of explore
    // filters with a slug for each workout type.
    // It then returns an ExploreFilterGroup object containing the workout type filters with a name of
    // "Type".
    override fun getWorkoutTypeFilters(): ExploreFilterGroup {
        // The slugs are the values matched in the workout query. The resource strings are only
        // labels.
        val workoutTypeFilters = listOf(
            ExploreFilter(
            resourcesHelper.getString(R.string.gfc_bodyweight),
            slug = "bodyweight",
            filterType = FilterType.WORKOUT_TYPE
            ),
            ExploreFilter(
            resourcesHelper.getString(R.string.gfc_free_weights),
            slug = "free-weights",
            filterType = FilterType.WORKOUT_TYPE
            ),
            ExploreFilter(
            resourcesHelper.getString(R.string.gfc_functional),
            slug = "functional",
            filterType = FilterType.WORKOUT_TYPE
            ),
            ExploreFilter(
            resourcesHelper.getString(R.string.gfc_cardio),
            slug = "cardio",
            filterType = FilterType.WORKOUT_TYPE
            ),
            ExploreFilter(
            resourcesHelper.getString(R.string.gfc_resistance),
            slug = "resistance",
            filterType = FilterType.WORKOUT_TYPE
            ),
            ExploreFilter(
            resourcesHelper.getString(R.string.gfc_mobility),
            slug = "mobility",
            filterType = FilterType.WORKOUT_TYPE
            ))

        return ExploreFilterGroup(
          name = "Type",
          filters = workoutTypeFilters
        )
    }

    // This function returns a list of plans. It collates all the filters and passes them to the
    // plan repository to fetch the filtered list of plans.
    override suspend fun getFilteredPlans(filters: List<ExploreFilter>): List<PlanPreviewDataModel> {
        // goalId and maxDay are read from every filter whatever its type. Only GOAL filters set
        // goalId and only DAY filters set maxDay here, so a filter of another type adds nothing
        // unless it also sets one of these fields.
        val goalIds = filters.mapNotNull { it.goalId }
        val levels = getLowercaseLevelNames(filters)
        val dayPerWeek = filters.mapNotNull { it.maxDay }
        return planDataRepository.getPlansByFilters(goalIds, levels, dayPerWeek)
    }

    // This function returns a filter group based on equipment filters. It creates a list of explore
    // filters based on the string resources for the different equipment (none, dumbbells, kettlebells,
    // resistance band, full gym, barbell).
    // It then returns an ExploreFilterGroup object containing the equipment filters with a name of
    // "Equipment".
    override fun getEquipmentFilters(): ExploreFilterGroup {
        // Slugs are hyphenated lowercase values passed through unchanged by getFilteredWorkouts.
        val equipment = listOf(
            ExploreFilter(
            name =resourcesHelper.getString(R.string.gfc_none),
            slug = "none",
            filterType = FilterType.EQUIPMENT
            ),
            ExploreFilter(
            name = resourcesHelper.getString(R.string.gfc_dumbbells),
            slug = "dumbbells",
            filterType = FilterType.EQUIPMENT
            ),
            ExploreFilter(
            name = resourcesHelper.getString(R.string.gfc_kettlebells),
            slug = "kettlebells",
            filterType = FilterType.EQUIPMENT
            ),
            ExploreFilter(
            name = resourcesHelper.getString(R.string.gfc_resistance_band),
            slug = "resistance-band",
            filterType = FilterType.EQUIPMENT
            ),
            ExploreFilter(
            name = resourcesHelper.getString(R.string.gfc_full_gym),
            slug = "full-gym",
            filterType = FilterType.EQUIPMENT
            ),
            ExploreFilter(
            name = resourcesHelper.getString(R.string.gfc_barbell),
            slug = "barbell",
            filterType = FilterType.EQUIPMENT
            ))

        return ExploreFilterGroup(
          name = "Equipment",
          filters = equipment
        )
    }

    // This function returns a filter group based on environment filters. It creates a list of explore
    // filters based on names.
    // It then returns an ExploreFilterGroup object containing the environment filters with a name of
    // "Environment".
    override fun getEnvironmentFilters(): ExploreFilterGroup {
        val environmentFilters = listOf(
            ExploreFilter(
                name = resourcesHelper.getString(R.string.gfc_outdoor),
                filterType = FilterType.ENVIRONMENT
            ),
            ExploreFilter(
                name = resourcesHelper.getString(R.string.gfc_indoor),
                filterType = FilterType.ENVIRONMENT
            ))

        return ExploreFilterGroup(
          name = "Environment",
          filters = environmentFilters
        )
    }

    // This is a suspend function that fetches the home config data from the repository
    // and then fetches the authors and their images based on the featured authors in the home config data.
    // The function returns those authors filtered by the featured author list, or an empty list
    // when there is no home config or no featured authors.
    override suspend fun getFeaturedAuthors(): List<AuthorImageDataModel> {

        // A null config ends the call with an empty list before any author lookup is made.
        val homeConfig = homeConfigRepository.load() ?: return emptyList()

        // A null featuredAuthors list also gives an empty list, through the elvis below.
        return homeConfig.featuredAuthorIds?.let { workoutAuthors ->
            val authorDataModelList = authorDataRepository.getAuthorsAndImages(workoutAuthors)
            val communityWorkouts = CommunityWorkoutDetails()

            // The featured author list is passed both as the lookup names and as the ids to filter
            // by.
            authorDataModelList.filterByIds(workoutAuthors, communityWorkouts)
        } ?: emptyList()
    }

    // This function collates all the filters and passes them to the workout repository to
    // fetch the filtered list of workouts.
    override suspend fun getFilteredWorkouts(filters: List<ExploreFilter>): List<WorkoutOverviewDataModel> {

        // These slugs are already lowercase, so lowercasing has no effect on them. It only changes
        // a slug that is added later with capitals.
        val bodyWorkoutAtType = filters.filter { it.filterType == FilterType.WORKOUT_TYPE }
            .mapNotNull { it.slug?.lowercase(Locale.getDefault())}
        val levels = getLowercaseLevelNames(filters)
        val duration = filters.filter { it.filterType == FilterType.DURATION }
            .mapNotNull { it.duration }
        val equipment = filters.filter { it.filterType == FilterType.EQUIPMENT }
            .mapNotNull { it.slug }
        val bodyAreatype = filters.filter { it.filterType == FilterType.BODY_AREA }
            .mapNotNull { it.slug }
        // Environment filters have no slug either, so the lowercased localised name is passed on.
        // As with levels, the value depends on the current locale.
        val style = filters.filter { it.filterType == FilterType.ENVIRONMENT }
            .map { it.name.lowercase(Locale.getDefault()) }
        // This stays a list of lists with one inner list per selected format. Selecting both
        // formats gives [[Athlete], [FollowAlong, Community]], which keeps the two Athlete-free
        // session types grouped under one filter.
        val workoutFormat = filters.filter { it.filterType == FilterType.WORKOUT_FORMAT }
            .mapNotNull { it.workoutRawType }

        // The seven lists are passed by position, so their order must match the parameters of
        // getWorkoutsByFilters. An empty list is passed when no filter of that type is selected.
        return workoutOverviewDataRepository.getWorkoutsByFilters(ArrayList(bodyWorkoutAtType), ArrayList(levels), ArrayList(duration), ArrayList(equipment), ArrayList(bodyAreatype),
            ArrayList(style), ArrayList(workoutFormat)
        )
    }
}
