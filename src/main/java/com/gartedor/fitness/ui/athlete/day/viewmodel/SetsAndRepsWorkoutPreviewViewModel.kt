/*
 * View model for previewing a training plan day workout done as sets and reps. It reuses the base
 * class's loading and bookmark handling. It adds one step for starting the workout: from the shown
 * Content state and the current plan preview, it saves a workout session and returns the
 * navigation target the saver gives back. It returns null when no Content state is shown yet.
 */
package com.gartedor.fitness.ui.athlete.day.viewmodel

import app.author.repository.AuthorDataRepositoryImpl
import app.bookmark.tracking.BookmarkTrackingUseCase
import app.bookmark.tracking.BookmarkUseCase
import app.settings3.OptInStore
import app.train2.WorkoutSessionSaver
import app.workout.tracking.WorkoutTrackingUseCase
import analytics.EventTracker
import collection.CollectionDataRepositoryImpl
import com.gartedor.contentful.sync.room.workoutOverview.WorkoutSessionType
import com.gartedor.fitness.common.api.fitness.model.StoreTrainingPlanDay
import com.gartedor.fitness.ui.athlete.day.WorkoutPreviewViewModel
import com.gartedor.fitness.ui.athlete.day.WorkoutPreviewViewState
import plan.TrainingPlanDayLoader
import user.UserDataRepository
import androidx.navigation.NavDirections

class SetsAndRepsWorkoutPreviewViewModel(
    useCase: TrainingPlanDayLoader,
    analytics: EventTracker,
    bookmarkUseCase: BookmarkUseCase,
    bookmarkTrackingUseCase: BookmarkTrackingUseCase,
    userDataRepository: UserDataRepository,
    ioDispatcher: kotlinx.coroutines.CoroutineDispatcher,
    workoutTrackingUseCase: WorkoutTrackingUseCase,
    collectionDataRepository: CollectionDataRepositoryImpl,
    private val workoutNavigationHelper: WorkoutSessionSaver,
    authorDataRepository: AuthorDataRepositoryImpl,
    betaProgrammeUseCase: OptInStore,
) : WorkoutPreviewViewModel<StoreTrainingPlanDay>(
    useCase, bookmarkUseCase, bookmarkTrackingUseCase,
    analytics, ioDispatcher, userDataRepository,
    workoutTrackingUseCase, collectionDataRepository, authorDataRepository,
    betaProgrammeUseCase
) {
    /**
     * The same loader object that is passed to the base class, held here under its
     * TrainingPlanDayLoader type.
     */
    private val trainingPlanDayLoader: TrainingPlanDayLoader = useCase

    /**
     * Plan id and name are null when planPreview holds no plan. The last argument is the name of
     * the record fetched for the workout id, and is null when that fetch gives nothing.
     */
    suspend fun getNavDirectionForWorkout(): NavDirections? {
        val viewState = (currentViewState)
        if (viewState !is WorkoutPreviewViewState.Content<*>) return null
        return viewState.workout.let { workout ->
            val planData = planPreview.value

            workoutNavigationHelper.saveWorkout(
                WorkoutSessionType.Athlete,
                workout.id,
                workout.name,
                planData?.id,
                planData?.name,
                workoutLabel,
                workout.authorName,
                useCase.fetchWorkoutData(workout.id)?.name,
            )
        }
    }
}
