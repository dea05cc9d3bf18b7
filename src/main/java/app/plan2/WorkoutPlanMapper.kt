/*
 * Turns a stored plan and its assets into a PlanDataModel whose schedule is a list of Day objects
 * holding workout and rest-day previews. loadWorkoutPlan needs both the image and the hero image.
 * It reads the day schedule from the plan's JSON, and if that fails it builds one day per workout
 * id, then hands the days to mapPlanDays. mapPlanDays collects every activity id from all days and
 * calls each of the four fetchers once with those ids. It turns each result into a preview model,
 * then gives every scheduled activity the previews whose id matches it, stamped with that
 * activity's time of day.
 */
package app.plan2

import android.net.Uri
import com.gartedor.fitness.common.api.fitness.model.WorkoutLevel
import app.followalong.workouttype.toWorkoutStyle
import app.plan3.toPlanGoalDataModel
import app.plan4.Day
import app.plan4.PlanDataModel
import app.plan4.RestDayPreviewDataModel
import app.plan4.WorkoutItem
import app.plan4.WorkoutPreviewDataModel
import app.plan4.toAuthorImageDataModel
import com.gartedor.contentful.sync.room.plan.PlanDay
import com.gartedor.contentful.sync.room.plan.WorkoutSchedule
import com.google.gson.Gson
import java.net.URL

/**
 * Holds no state, so the caller passes the fetchers into each function.
 */
object WorkoutPlanMapper {

    /**
     * Fetches in batches rather than per activity. If the fetchers return two previews with the
     * same id, both are added for each scheduled entry with that id. An empty days list still
     * calls every fetcher, with empty id lists, and returns an empty list.
     */
    suspend fun mapPlanDays(
        days: List<PlanDay>,
        exerciseGroupFetcher: ExerciseGroupFetcher,
        followAlongsFetcher: FollowAlongFetcher,
        communityWorkoutFetcher: CommunityWorkoutFetcher,
        restDayFetcher: WorkoutStepFetcher,
    ): List<Day> {
        // All four lists receive exactly the same ids in the loop below; each fetcher picks out
        // the ids it recognises.
        val exerciseGroupIds = mutableListOf<String>()
        val followAlongIds = mutableListOf<String>()
        val communityIds = mutableListOf<String>()
        val restDayIds = mutableListOf<String>()

        // Ids are added in day and activity order, and a repeated id is added again each time it
        // appears.
        days.forEach { day ->
            exerciseGroupIds.addAll(day.activities.map { it.id })
            followAlongIds.addAll(day.activities.map { it.id })
            communityIds.addAll(day.activities.map { it.id })
            restDayIds.addAll(day.activities.map { it.id })
        }

        // Exercise groups without an image or a hero image are skipped
        val exerciseGroups = exerciseGroupFetcher(exerciseGroupIds).map {
            // Returning null from the map lambda drops this group, and filterNotNull below removes
            // it.
            it.heroImageAssetEntity ?: return@map null
            WorkoutPreviewDataModel(
                id = it.workoutEntity.id,
                createdAt = it.workoutEntity.createdAt,
                updatedAt = it.workoutEntity.updatedAt,
                name = it.workoutEntity.name,
                overview = it.workoutEntity.overview,
                showNewUntilDate = it.workoutEntity.showNewUntilDate,
                level = WorkoutLevel.fromRawValue(
                    rawValue = it.workoutEntity.level,
                    fallback = WorkoutLevel.fallback
                ),
                duration = it.workoutEntity.duration,
                numberOfExercises = it.workoutEntity.exerciseIds.size,
                imageUrl = it.imageAssetEntity?.url ?: return@map null,
                workoutType = it.workoutTypeEntity?.let {
                    // A missing workout type is not filtered out; it leaves workoutType null.
                    it.toWorkoutStyle()
                },
                timeOfDay = 0
            )
        }.filterNotNull()

        // Unlike exercise groups, a follow-along with no image is kept, with an empty imageUrl.
        // Its exercise count is the size of exerciseImageIds.
        val followAlongs = followAlongsFetcher(followAlongIds).map {
            WorkoutPreviewDataModel(
                id = it.followAlongWorkoutEntity.id,
                createdAt = it.followAlongWorkoutEntity.createdAt,
                updatedAt = it.followAlongWorkoutEntity.updatedAt,
                name = it.followAlongWorkoutEntity.name,
                overview = it.followAlongWorkoutEntity.overview,
                showNewUntilDate = it.followAlongWorkoutEntity.showNewUntilDate,
                level = WorkoutLevel.fromRawValue(
                    rawValue = it.followAlongWorkoutEntity.level,
                    fallback = WorkoutLevel.fallback
                ),
                duration = it.followAlongWorkoutEntity.duration,
                numberOfExercises = it.followAlongWorkoutEntity.exerciseImageIds.size,
                imageUrl = it.imageAssetEntity?.url ?: "",
                workoutType = it.workoutTypeEntity?.run {
                    toWorkoutStyle()
                },
                timeOfDay = 0
            )
        }

        // Community workouts always report zero exercises, and a missing asset gives an empty
        // imageUrl.
        val communityWorkouts = communityWorkoutFetcher(communityIds).map {
            WorkoutPreviewDataModel(
                id = it.communityWorkoutEntity.id,
                createdAt = it.communityWorkoutEntity.createdAt,
                updatedAt = it.communityWorkoutEntity.updatedAt,
                name = it.communityWorkoutEntity.name,
                overview = it.communityWorkoutEntity.overview,
                showNewUntilDate = it.communityWorkoutEntity.showNewUntilDate,
                level = WorkoutLevel.fromRawValue(
                    rawValue = it.communityWorkoutEntity.level,
                    fallback = WorkoutLevel.fallback
                ),
                duration = it.communityWorkoutEntity.duration,
                numberOfExercises = 0,
                imageUrl = it.assetEntity?.url ?: "",
                workoutType = it.workoutTypeEntity?.run {
                    // `it` here is still the community workout from the map lambda, so this
                    // converts its workoutTypeEntity, the same object as the run receiver.
                    it.workoutTypeEntity.toWorkoutStyle()
                },
                timeOfDay = 0
            )
        }

        // Rest days carry no time of day, so their previews are used unchanged later.
        val restDays = restDayFetcher(restDayIds).map {
            RestDayPreviewDataModel(
                id = it.restDayEntity.id,
                name = it.restDayEntity.name,
                imageUrl = it.assetEntity?.url ?: "",
                tag = it.restDayEntity.tag,
            )
        }

        // Output days keep the order of the input days.
        return days.map { day ->
            val allItems = mutableListOf<WorkoutItem>()
            // Items are appended per schedule entry, and within an entry in this order: exercise
            // groups, follow-alongs, community workouts, rest days.
            day.activities.map { schedule ->
                val newWorkoutExerciseGroups = exerciseGroups.filter {
                    // Example: an entry with id "a" and timeOfDay 3 takes every exercise-group
                    // preview with id "a" and copies it with timeOfDay 3. If timeOfDay is null, it
                    // gets 0.
                    it.id == schedule.id
                }.map {
                    // Copying leaves the shared preview untouched, so the same workout can appear
                    // on several days with different times.
                    it.copy(
                        imageUrl = it.imageUrl,
                        timeOfDay = schedule.timeOfDay ?: 0,
                    )
                }
                allItems.addAll(newWorkoutExerciseGroups)
                val newFollowAlongs = followAlongs.filter {
                    it.id == schedule.id
                }.map {
                    it.copy(
                        timeOfDay = schedule.timeOfDay ?: 0,
                        showNewUntilDate = it.showNewUntilDate,
                    )
                }
                allItems.addAll(newFollowAlongs)
                val newCommunityWorkouts = communityWorkouts.filter {
                    it.id == schedule.id
                }.map {
                    it.copy(
                        timeOfDay = schedule.timeOfDay ?: 0,
                        showNewUntilDate = it.showNewUntilDate,
                    )
                }
                allItems.addAll(newCommunityWorkouts)
                // Matching rest days are added as they are, with no copy.
                val newRestDays = restDays.filter {
                    it.id == schedule.id
                }
                allItems.addAll(newRestDays)
            }
            // A day whose ids matched no fetched item ends up with an empty workouts list.
            Day(
                workouts = allItems,
            )
        }
    }

    /**
     * Returns null only when the image or the hero image is missing; every other gap becomes a
     * null or empty field.
     */
    suspend fun loadWorkoutPlan(
        planAndAssets: PlanAndAssets,
        authorImageFetcher: ExerciseDetailsFetcher,
        planGoalFetcher: StepListFetcher,
        exerciseGroupFetcher: ExerciseGroupFetcher,
        followAlongsFetcher: FollowAlongFetcher,
        communityWorkoutFetcher: CommunityWorkoutFetcher,
        restDayFetcher: WorkoutStepFetcher,
    ): PlanDataModel? {
        val imageEntity = planAndAssets.imageEntity ?: return null
        val heroImageEntity = planAndAssets.heroImageEntity ?: return null
        val plan = planAndAssets.planEntity
        // Any exception thrown while parsing the schedule or converting it to a list gives null
        // here, which selects the fallback below.
        val planDays = try {
            Gson().fromJson(plan.schedule, Array<PlanDay>::class.java).toList()
        } catch (e: Exception) {
            null
        }

        // Plans without a readable schedule get one day per workout id
        val days = planDays?.let {
            // The parsed schedule keeps its own grouping of activities into days and their times
            // of day.
            mapPlanDays(
                days = planDays,
                exerciseGroupFetcher = exerciseGroupFetcher,
                followAlongsFetcher = followAlongsFetcher,
                communityWorkoutFetcher = communityWorkoutFetcher,
                restDayFetcher = restDayFetcher,
            )
        } ?: mapPlanDays(
            plan.workoutIds.map { PlanDay(listOf(WorkoutSchedule(id = it))) },
            exerciseGroupFetcher = exerciseGroupFetcher,
            followAlongsFetcher = followAlongsFetcher,
            communityWorkoutFetcher = communityWorkoutFetcher,
            restDayFetcher = restDayFetcher,
        )

        // Level strings that fromRawValue does not recognise become WorkoutLevel.fallback.
        // Building URL objects from the stored strings throws MalformedURLException if a string is
        // not a valid URL. The hero video is optional, and the author is null when the fetcher
        // finds nothing.
        return PlanDataModel(
            id = plan.id,
            createdAt = plan.createdAt,
            updatedAt = plan.updatedAt,
            name = plan.name,
            overview = plan.overview,
            tagline = plan.tagline,
            quote = plan.quote,
            showNewUntilDate = plan.showNewUntilDate,
            level = WorkoutLevel.fromRawValue(
                rawValue = plan.level,
                fallback = WorkoutLevel.fallback
            ),
            repeatForWeeks = plan.repeatForWeeks,
            numberOfDays = plan.numberOfDays,
            schedule = days,
            image = URL(imageEntity.url),
            heroImage = URL(heroImageEntity.url),
            heroVideo = planAndAssets.heroVideoEntity?.link?.let { hd ->
                Uri.parse(hd)
            },
            author = authorImageFetcher(plan.authorId)
                ?.toAuthorImageDataModel(),
            goal = plan.goalId?.let {
                // The goal is looked up only when the plan has a goalId, and it stays null if the
                // fetcher returns nothing.
                planGoalFetcher(it)?.toPlanGoalDataModel()
            }
        )
    }
}
