/*
 * Suspend function types for loading related content: the list forms take many ids and return the
 * rows found, the single forms take one id.
 */
package app.plan2

import app.author.AuthorAndImage
import app.data.restday.RestDayAndAssets
import app.followalong.difficulty.WorkoutAndContentEntity
import app.obvavex.FollowAlongWithAssetsAndType
import app.plan3.PlanGoalAndImage
import app.workout.data.CommunityWorkoutAndImage

/** Loaders of a plan's related content by id, as WorkoutPlanMapper takes them. */
typealias ExerciseGroupFetcher = suspend (List<String>) -> List<WorkoutAndContentEntity>

typealias FollowAlongFetcher = suspend (List<String>) -> List<FollowAlongWithAssetsAndType>

typealias CommunityWorkoutFetcher = suspend (List<String>) -> List<CommunityWorkoutAndImage>

typealias WorkoutStepFetcher = suspend (List<String>) -> List<RestDayAndAssets>

/**
 * A single-id fetcher returns a nullable result, so callers must handle an id that yields nothing.
 */
typealias ExerciseDetailsFetcher = suspend (String) -> AuthorAndImage?

typealias StepListFetcher = suspend (String) -> PlanGoalAndImage?
