package app.train.usecases

import app.train2.ElteTorResult
import app.training.WorkoutMapper
import app.workout.WorkoutRepositoryImpl
import com.gartedor.featuretoggle.FeatureToggleRepositoryImpl
import com.gartedor.train.repositories.ElteTorInProgressRepositoryImpl
import core.utils.SystemDateProvider
import tracking2.Section
import tracking2.TrackingSection
import eltetor.progress.ElteTorInProgressPropertiesRepositoryImpl
import java.util.Date

class WorkoutPropertiesUseCase(
    val dateProvider: SystemDateProvider,
    private val elteTorInProgressRepository: ElteTorInProgressRepositoryImpl,
    val elteTorInProgressPropertiesRepository: ElteTorInProgressPropertiesRepositoryImpl,
    private val workoutDataRepository: WorkoutRepositoryImpl,
    legacyWorkoutSessionHelper: WorkoutMapper,
    val featureToggles: FeatureToggleRepositoryImpl
) {

    suspend fun generateElteTorResultForCheckListMode(
        exerciseSectionsForCheckListMode: List<Section>,
        isInTrackingMode: Boolean,
        lastBackgroundActionDate: Date?
    ): ElteTorResult? {
        // Null when no workout is in progress, and also when the in-progress record points to a
        // workout the workout repository cannot find.
        val elteTorProgress = elteTorInProgressRepository.getWorkoutInProgress() ?: return null
        val workout = workoutDataRepository.getWorkout(elteTorProgress.workoutId)
        workout ?: return null
        // Only the check-list sections are passed, and only the workout name comes from the
        // workout repository. Every other field comes from the in-progress record.
        return ElteTorResult(
            workoutId = elteTorProgress.workoutId,
            workoutName = workout.name,
            planId = elteTorProgress.planId,
            planName = elteTorProgress.planName,
            startTime = elteTorProgress.startTime,
            exerciseSectionsForCheckListMode = exerciseSectionsForCheckListMode,
            lastInteractionTimeBeforeMovedToBackground = lastBackgroundActionDate,
            isInTrackingMode = isInTrackingMode
        )
    }

    suspend fun generateElteTorResultForTrackingMode(
        trackingSections: List<TrackingSection>,
        isInTrackingMode: Boolean,
        lastBackgroundActionTime: Date?
    ): ElteTorResult? {
        val elteTorProgress = elteTorInProgressRepository.getWorkoutInProgress() ?: return null
        val workout = workoutDataRepository.getWorkout(elteTorProgress.workoutId)
        workout ?: return null
        // Mirrors the check-list builder except that tracking sections are passed instead of
        // check-list sections.
        return ElteTorResult(
            workoutId = elteTorProgress.workoutId,
            workoutName = workout.name,
            planId = elteTorProgress.planId,
            planName = elteTorProgress.planName,
            startTime = elteTorProgress.startTime,
            exerciseSectionsForTrackingMode = trackingSections,
            isInTrackingMode = isInTrackingMode,
            lastInteractionTimeBeforeMovedToBackground = lastBackgroundActionTime
        )
    }

    /**
     * Null when no workout is in progress.
     */
    suspend fun getStartingWorkoutTypeValue(): String? {
        return elteTorInProgressRepository.getWorkoutInProgress()?.workoutType
    }

    /**
     * True as soon as the in-progress repository holds any exercise, whatever its state.
     */
    suspend fun isAnyCommittedExercises(): Boolean {
        return elteTorInProgressRepository.getExercises().isNotEmpty()
    }

    suspend fun isAnyCompletedExercises(): Boolean {
        val exercisesCompletedOrSkipped =
            elteTorInProgressRepository.getWorkoutAndExercisesCompleted()?.exercises
        // False both when the completed-workout lookup returns null and when it returns an empty
        // exercise list.
        return !exercisesCompletedOrSkipped.isNullOrEmpty()
    }
}
