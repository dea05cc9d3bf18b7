/*
 * Holds the session repository, plan repository and date provider as lateinit fields, which are
 * filled separately from the constructor arguments. Each field must be assigned before it is first
 * read, or Kotlin throws UninitializedPropertyAccessException.
 */
package app.training

import app.workout.session.WorkoutSessionRepository
import app.workout.session.WorkoutSessionRepositoryImpl
import contentful.sync.plan.PlanDataRepositoryImpl
import contentful.sync.plan.PlanRepository
import core.utils.DateProvider
import core.utils.SystemDateProvider

class WorkoutMapper(
    workoutSessionRepository: WorkoutSessionRepositoryImpl,
    planDataRepository: PlanDataRepositoryImpl,
    dateProvider: SystemDateProvider,
    legacyDataMapper: ExerciseTypeResolver,
) {
    lateinit var workoutSessionRepository: WorkoutSessionRepository
    lateinit var planDataRepository: PlanRepository
    lateinit var dateProvider: DateProvider
}
