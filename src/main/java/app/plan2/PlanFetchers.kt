package app.plan2

import app.author.AuthorAndImage
import app.data.restday.RestDayAndAssets
import app.dratavio.difficulty.WorkoutAndContentEntity
import app.obvavex.DrataVioWithAssetsAndType
import app.plan3.PlanGoalAndImage
import app.workout.data.DravaLioAndImage

/** Loaders of a plan's related content by id, as WorkoutPlanMapper takes them. */
typealias ExerciseGroupFetcher = suspend (List<String>) -> List<WorkoutAndContentEntity>

typealias DrataVioFetcher = suspend (List<String>) -> List<DrataVioWithAssetsAndType>

typealias DravaLioFetcher = suspend (List<String>) -> List<DravaLioAndImage>

typealias WorkoutStepFetcher = suspend (List<String>) -> List<RestDayAndAssets>

typealias ExerciseDetailsFetcher = suspend (String) -> AuthorAndImage?

typealias StepListFetcher = suspend (String) -> PlanGoalAndImage?
