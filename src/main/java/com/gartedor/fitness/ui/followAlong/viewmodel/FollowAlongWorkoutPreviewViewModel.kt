/*
 * Specializes the shared workout preview view model for follow-along previews by fixing its type
 * parameter to the FollowAlongPreview type. Most constructor arguments are only forwarded to the
 * base class, while two of them are also kept as public properties so callers can reach them.
 */
package com.gartedor.fitness.ui.followAlong.viewmodel

import analytics.EventTracker
import androidx.lifecycle.map
import app.author.repository.AuthorDataRepositoryImpl as AuthorDataRepository
import app.bookmark.tracking.BookmarkTrackingUseCase
import app.bookmark.tracking.BookmarkUseCase
import collection.CollectionDataRepositoryImpl as CollectionDataRepository
import com.gartedor.fitness.ui.athlete.day.WorkoutPreviewViewModel
import kotlinx.coroutines.CoroutineDispatcher as Dispatcher
import app.plan.PlanDataSource
import app.contentsync.FollowAlongPreview as WorkoutPreview
import app.train2.WorkoutSessionSaver
import app.settings3.OptInStore
import app.workout.tracking.WorkoutTrackingUseCase
import app.train.WorkoutNavigationHelperImpl
import user.UserDataRepository

/**
 * The base constructor takes the dispatcher before the user repository, so the arguments are
 * forwarded in that order rather than in the order they are declared here.
 */
class FollowAlongWorkoutPreviewViewModel(
    useCase: PlanDataSource,
    bookmarkUseCase: BookmarkUseCase,
    bookmarkTrackingUseCase: BookmarkTrackingUseCase,
    analytics: EventTracker,
    userDataRepository: UserDataRepository,
    ioDispatcher: Dispatcher,
    workoutTrackingUseCase: WorkoutTrackingUseCase,
    collectionDataRepository: CollectionDataRepository,
    workoutNavigationHelper: WorkoutNavigationHelperImpl,
    authorDataRepository: AuthorDataRepository,
    betaProgrammeUseCase: OptInStore,
) : WorkoutPreviewViewModel<WorkoutPreview>(
    useCase,
    bookmarkUseCase,
    bookmarkTrackingUseCase,
    analytics,
    ioDispatcher,
    userDataRepository,
    workoutTrackingUseCase,
    collectionDataRepository,
    authorDataRepository,
    betaProgrammeUseCase
) {

    /**
     * Exposes the navigation helper only through the WorkoutSessionSaver type. The helper is not
     * handed to the base class.
     */
    val navigationHelper: WorkoutSessionSaver = workoutNavigationHelper

    /**
     * Keeps a reference to the same PlanDataSource that is passed to the base class, for callers
     * outside it.
     */
    val previewUseCase: PlanDataSource = useCase

    init {
        viewState.map { it }
    }
}
