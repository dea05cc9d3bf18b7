/*
 * Runs a content search by calling several repositories in turn and feeding their ids into one
 * workout overview lookup. Authors and plans are fetched first, and only those whose name equals
 * the query, ignoring case, pass their ids on. Workout type slugs, equipment slugs, body area
 * values and the ids of community workouts by the query as author are then combined into a
 * WorkoutOverviewMatchCondition. Each suspending call is awaited in order, so an exception from
 * any repository ends the search.
 */
package app.search.data

import app.author.repository.AuthorDataRepository
import app.workout.search.WorkoutOverviewMatchCondition
import app.workout.search.WorkoutOverviewRepository
import app.equipment.WorkoutEquipmentRepository
import com.gartedor.fitness.common.api.fitness.model.BodyArea
import data.communityworkout.CommunityWorkoutRepository
import workouttype.WorkoutTypeDataRepository
import contentful.sync.plan.PlanRepository

class SearchDataRepositoryImpl constructor(
    private val authorDataRepository: AuthorDataRepository,
    private val planDataRepository: PlanRepository,
    private val communityWorkoutDataRepository: CommunityWorkoutRepository,
    private val workoutTypeDataRepository: WorkoutTypeDataRepository,
    private val workoutEquipmentDataRepository: WorkoutEquipmentRepository,
    private val workoutOverviewDataRepository: WorkoutOverviewRepository
    ) : SearchDataRepository {
    override suspend fun performSearch(query: String): SearchResult {
        // Step 1: Load authors matching the query
        val authors =
            authorDataRepository.getAuthorsAndImagesFromQuery(query)

        // Keep only the authors whose name matches the query, ignoring case
        val authorsExactMatch = authors.filter { author ->
            author.name.equals(query, ignoreCase = true)
        }

        // Step 2: Retrieve author IDs
        val authorIds = authorsExactMatch.map { author -> author.id }

        // Step 3: Load plans with authorIds
        val plans = planDataRepository.searchPlanPreviews(query, ArrayList(authorIds))

        // Keep only the plans whose name matches the query, ignoring case
        val plansExactMatch = plans.filter { plan ->
            plan.name.equals(query, ignoreCase = true)
        }

        // Step 4: Retrieve plan IDs
        val planIds = plansExactMatch.map { plan -> plan.id }

        // Step 5: Find matching Workout Types
        val workoutTypeIds = getWorkoutType(query)

        // Step 6: Find matching equipment
        val workoutEquipmentIds = workoutEquipmentDataRepository.getEquipmentForQuery(query).map {
            it.slug
        }

        // Step 7: Define body areas
        val bodyAreaIds = BodyArea.fromQuery(query).map {
            it.json
        }

        // The raw query is used as the author here, so only workouts by an author matching the
        // whole query contribute ids.
        val communityWorkoutsForAuthor = communityWorkoutDataRepository.getAllWorkoutsByAuthor(query)
        val communityWorkoutIds = communityWorkoutsForAuthor.map { workout ->
            workout.id
        }

        // Step 8: Find matching workout overviews
        val workoutOverviewQuery = WorkoutOverviewMatchCondition(
            query = query,
            authorIds = authorIds,
            planIds = planIds,
            typeSlugIds = workoutTypeIds,
            equipmentSlugs = workoutEquipmentIds,
            bodyArea = ArrayList(bodyAreaIds),
            communityWorkoutIds = ArrayList(communityWorkoutIds)
        )

        val workoutOverviews = workoutOverviewDataRepository.getWorkoutsFromQuery(workoutOverviewQuery)

        // The authors and plans returned are the full fetched lists, not the exact-match subsets
        // used to build the overview query.
        return SearchResult(
            authors = authors,
            plans = plans,
            workoutOverview = workoutOverviews
        )
    }

    /**
     * Maps the workout types found for the query to their slugs, which become typeSlugIds in the
     * overview query.
     */
    suspend fun getWorkoutType(
        query : String
    ) : List<String> {
        val workoutType =
            workoutTypeDataRepository.getWorkoutTypesForQuery(query)
        return workoutType.map { workoutType ->
            workoutType.slug
        }
    }
}
