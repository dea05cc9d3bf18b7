package com.gartedor.fitness.ui.communityworkouts

import analytics.EventTracker
import app.author.repository.AuthorDataRepositoryImpl
import app.bookmark.tracking.BookmarkTrackingUseCase
import app.bookmark.tracking.BookmarkUseCase
import app.communityworkout.CommunityWorkoutDataSource
import app.settings3.OptInStore
import app.train2.WorkoutSessionSaver
import app.workout.tracking.WorkoutTrackingUseCase
import collection.CollectionDataRepositoryImpl
import com.gartedor.contentful.sync.datamodels.CommunityWorkout
import com.gartedor.fitness.ui.athlete.day.WorkoutPreviewViewModel
import kotlinx.coroutines.CoroutineDispatcher
import user.UserDataRepository

/**
 * Preview for a community (CommunityWorkout) workout: loads it through the CommunityWorkout data source, tracks
 * its bookmark, and hands the session to the navigation helper when it is started.
 */
class CommunityWorkoutPreviewViewModel(
    useCase: CommunityWorkoutDataSource,
    bookmarkUseCase: BookmarkUseCase,
    bookmarkTrackingUseCase: BookmarkTrackingUseCase,
    analytics: EventTracker,
    userDataRepository: UserDataRepository,
    ioDispatcher: CoroutineDispatcher,
    workoutTrackingUseCase: WorkoutTrackingUseCase,
    collectionDataRepository: CollectionDataRepositoryImpl,
    workoutNavigationHelper: WorkoutSessionSaver,
    authorDataRepository: AuthorDataRepositoryImpl,
    betaProgrammeUseCase: OptInStore,
) : WorkoutPreviewViewModel<CommunityWorkout>(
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
    /** Saves the started session and gives the directions to the perform screen. */
    val navigationHelper: WorkoutSessionSaver = workoutNavigationHelper
}
