/*
 * Converts a joined overview record, with its optional workout type entity and optional metadata
 * entity, into a WorkoutOverviewDataModel. Most fields are copied unchanged from the overview
 * entity. Only the level string and the stored workout type value need converting into enum
 * values.
 */
package app.plan4

import com.gartedor.fitness.common.api.fitness.model.WorkoutLevel
import app.workout2.ContentType
import app.workout2.WorkoutOverviewAndType

/**
 * Extension function to map [WorkoutOverviewAndType] to [WorkoutOverviewDataModel].
 */
internal fun WorkoutOverviewAndType.toWorkoutOverview() : WorkoutOverviewDataModel {
  val workoutOverview = workoutOverviewEntity

  // Beginner is passed as the default to WorkoutLevel.fromValue, and a workoutType value that
  // matches no ContentType value falls back to SetsAndReps. typeName and contentType are null when
  // their entity is absent.
  return WorkoutOverviewDataModel(
    id = workoutOverview.id,
    createdAt = workoutOverview.createdAt,
    updatedAt = workoutOverview.updatedAt,
    name = workoutOverview.name,
    imageUrl = workoutOverview.imageUrl,
    heroImageUrl = workoutOverview.heroImageUrl,
    duration = workoutOverview.duration,
    authorId = workoutOverview.authorId,
    newUntil = workoutOverview.newUntil,
    planId = workoutOverview.planId,
    level = WorkoutLevel.fromValue(
      level = workoutOverview.level,
      default = WorkoutLevel.Beginner,
    ),
    typeName = workoutTypeEntity?.title,
    workoutType = ContentType.values()
      .firstOrNull { it.value == workoutOverview.workoutType }
      ?: ContentType.SetsAndReps,
    contentType = metaDataEntity?.contentType,
  )
}
