/*
 * Builds a TrainWorkoutResult snapshot of the workout currently in progress and answers simple
 * yes/no questions about that in-progress state. Each result builder first reads the in-progress
 * record, then looks up the stored workout by that record's workoutId to get its name, and returns
 * null if either is missing. The two builders differ only in which section list they pass on.
 * Every method is a suspend read: nothing here writes to any repository.
 */
package app.train.usecases

import app.train2.TrainWorkoutResult
import app.training.WorkoutMapper
import app.workout.WorkoutRepositoryImpl
import com.gartedor.featuretoggle.FeatureToggleRepositoryImpl
import com.gartedor.train.repositories.TrainWorkoutInProgressRepositoryImpl
import core.utils.SystemDateProvider
import tracking2.Section
import tracking2.TrackingSection
import trainworkout.progress.TrainWorkoutInProgressPropertiesRepositoryImpl
import java.util.Date

class WorkoutPropertiesUseCase(
    val dateProvider: SystemDateProvider,
    private val trainWorkoutInProgressRepository: TrainWorkoutInProgressRepositoryImpl,
    val trainWorkoutInProgressPropertiesRepository: TrainWorkoutInProgressPropertiesRepositoryImpl,
    private val workoutDataRepository: WorkoutRepositoryImpl,
    legacyWorkoutSessionHelper: WorkoutMapper,
    val featureToggles: FeatureToggleRepositoryImpl
) {

    /**
     * Fills only the checklist sections; the tracking-section argument is omitted, so
     * TrainWorkoutResult must supply a default for it.
     */
    suspend fun generateTrainWorkoutResultForCheckListMode(
        exerciseSectionsForCheckListMode: List<Section>,
        isInTrackingMode: Boolean,
        lastBackgroundActionDate: Date?
    ): TrainWorkoutResult? {
        // With no workout in progress, this returns null before the workout lookup runs.
        val trainWorkoutProgress = trainWorkoutInProgressRepository.getWorkoutInProgress() ?: return null
        val workout = workoutDataRepository.getWorkout(trainWorkoutProgress.workoutId)
        // A progress record whose workoutId matches no stored workout also yields null rather than
        // a result without a name.
        workout ?: return null
        return TrainWorkoutResult(
            workoutId = trainWorkoutProgress.workoutId,
            workoutName = workout.name,
            planId = trainWorkoutProgress.planId,
            planName = trainWorkoutProgress.planName,
            startTime = trainWorkoutProgress.startTime,
            exerciseSectionsForCheckListMode = exerciseSectionsForCheckListMode,
            lastInteractionTimeBeforeMovedToBackground = lastBackgroundActionDate,
            isInTrackingMode = isInTrackingMode
        )
    }

    /**
     * Mirrors the checklist builder but fills exerciseSectionsForTrackingMode and leaves the
     * checklist sections at their default.
     */
    suspend fun generateTrainWorkoutResultForTrackingMode(
        trackingSections: List<TrackingSection>,
        isInTrackingMode: Boolean,
        lastBackgroundActionTime: Date?
    ): TrainWorkoutResult? {
        val trainWorkoutProgress = trainWorkoutInProgressRepository.getWorkoutInProgress() ?: return null
        val workout = workoutDataRepository.getWorkout(trainWorkoutProgress.workoutId)
        workout ?: return null
        return TrainWorkoutResult(
            workoutId = trainWorkoutProgress.workoutId,
            workoutName = workout.name,
            planId = trainWorkoutProgress.planId,
            planName = trainWorkoutProgress.planName,
            startTime = trainWorkoutProgress.startTime,
            exerciseSectionsForTrackingMode = trackingSections,
            isInTrackingMode = isInTrackingMode,
            lastInteractionTimeBeforeMovedToBackground = lastBackgroundActionTime
        )
    }

    /**
     * Null both when no workout is in progress and when the record's workoutType is itself null.
     */
    suspend fun getStartingWorkoutTypeValue(): String? {
        return trainWorkoutInProgressRepository.getWorkoutInProgress()?.workoutType
    }

    /**
     * Only checks whether the committed exercise list is non-empty; it does not check that a
     * workout record exists.
     */
    suspend fun isAnyCommittedExercises(): Boolean {
        return trainWorkoutInProgressRepository.getExercises().isNotEmpty()
    }

    suspend fun isAnyCompletedExercises(): Boolean {
        val exercisesCompletedOrSkipped =
            trainWorkoutInProgressRepository.getWorkoutAndExercisesCompleted()?.exercises
        // A null completion record and an empty exercise list both give false; one or more
        // exercises give true.
        return !exercisesCompletedOrSkipped.isNullOrEmpty()
    }
}
