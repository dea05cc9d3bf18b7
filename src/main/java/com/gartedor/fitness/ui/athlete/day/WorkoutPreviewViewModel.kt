/*
 * Base view model for previewing one workout. It loads the workout through the given loader,
 * watches whether the workout is bookmarked, and publishes both, with the user's gender, as a
 * Content view state. initialise should run before preLoadContent, which reuses the content type
 * and label that initialise stored. A bookmark tap saves or updates the bookmark, emits a one-off
 * event and sends an analytics event built from the shown workout. A plan preview flow is kept for
 * subclasses and loaders to fill and read.
 */
package com.gartedor.fitness.ui.athlete.day

import androidx.lifecycle.viewModelScope
import app.author.repository.AuthorDataRepositoryImpl
import app.bookmark.tracking.BookmarkTrackingUseCase
import app.bookmark.tracking.BookmarkUseCase
import app.contentsync.FollowAlongPreview
import app.contentsync.Workout2
import app.events3.BaseViewModel
import app.fragments.WorkoutPreviewDataLoader
import app.settings3.OptInStore
import app.workout.tracking.WorkoutTrackingUseCase
import analytics.EventTracker
import collection.CollectionDataRepositoryImpl
import user.UserDataRepository
import bookmark.AnalyticsContext
import app.plan4.PlanPreviewDataModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import com.gartedor.contentful.sync.datamodels.CommunityWorkout
import com.gartedor.fitness.common.api.fitness.model.StoreTrainingPlanDay

/**
 * T fixes which workout type the loader returns, and so which type the Content state carries.
 */
abstract class WorkoutPreviewViewModel<T : Workout2>(
    val useCase: WorkoutPreviewDataLoader<T>,
    val bookmarksUseCase: BookmarkUseCase,
    private val bookmarkTrackingUseCase: BookmarkTrackingUseCase,
    val analytics: EventTracker,
    protected val ioDispatcher: kotlinx.coroutines.CoroutineDispatcher,
    val userDataRepository: UserDataRepository,
    val workoutTrackingUseCase: WorkoutTrackingUseCase,
    val collectionDataRepository: CollectionDataRepositoryImpl,
    val authDataRepository: AuthorDataRepositoryImpl,
    val betaProgrammeUseCase: OptInStore
) : BaseViewModel<WorkoutPreviewViewState, PreviewPlaceholder>(WorkoutPreviewViewState.Initial) {
    /**
     * Set by initialise or loadContent; reading it, or workoutId, before either has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var contentId: String
    var workoutLabel: String? = null
        private set

    /** The previewed workout's id, the content id given to loadContent. */
    val workoutId: String
        get() = contentId

    /**
     * Starts as null and stays null until a loader writes a plan through planLiveData.
     */
    private val _planPreview = MutableStateFlow<PlanPreviewDataModel?>(null)
    val planPreview: StateFlow<PlanPreviewDataModel?> = _planPreview.asStateFlow()

    /** The plan preview, for the loaders that set it. */
    val planLiveData: MutableStateFlow<PlanPreviewDataModel?> get() = _planPreview

    /** The plan the previewed workout belongs to, when known (the same flow as planPreview). */
    val planPreviewState: StateFlow<PlanPreviewDataModel?> get() = planPreview

    /** The bookmark content type given to initialise. */
    private var contentType: String = ""

    /** Sets the content id, its bookmark content type and the workout label; preLoadContent then loads it. */
    fun initialise(id: String, contentType: String, workoutLabel: String?) {
        this.contentId = id
        this.contentType = contentType
        this.workoutLabel = workoutLabel
    }

    /** Starts loading workout [id] and its bookmark state, with the type and label given to initialise. */
    fun preLoadContent(id: String) = loadContent(id, contentType, workoutLabel)

    /**
     * Cold flow that calls the loader once per collection on ioDispatcher and emits its result,
     * which may be null.
     */
    suspend fun loadWorkout(workoutId: String) =
        flow { emit(useCase.getWorkout(workoutId)) }.flowOn(ioDispatcher)

    protected suspend fun trackWorkoutView(
        analyticsContext: AnalyticsContext,
        isBookmarked: Boolean
    ) {
        // Precondition: the state must already be Content, because any other state makes this cast
        // throw ClassCastException.
        val workout = (viewState.value as WorkoutPreviewViewState.Content<out Workout2>).workout
        bookmarkTrackingUseCase.trackBookmarkViewed(
            bookmarkTrackingUseCase.baseWorkoutToBookmarkBaseTrackingProperties(
                workout
            ),
            "Workout View",
            null,
            analyticsContext,
            isBookmarked
        )
    }


    fun loadContent(
        id: String,
        contentType: String,
        workoutLabel: String?
    ) {
        // Only the id and label are stored here; the content type is used for this call alone, so
        // preLoadContent keeps using the type given to initialise.
        this.contentId = id
        this.workoutLabel = workoutLabel

        // The workout is fetched again for every bookmark value the observer emits, so a bookmark
        // change rebuilds the whole Content state; a null workout leaves the current state
        // unchanged.
        viewModelScope.launch {
            bookmarksUseCase.observeContentInBookmarks(
                contentId = id,
                contentType = contentType
            )
                .collect { bookmark ->
                    loadWorkout(workoutId = id).collect { workout ->
                        if (workout != null) {
                            setState(
                                WorkoutPreviewViewState.Content(
                                    workout = workout,
                                    isBookmarked = bookmark,
                                    preferedUserGender = userDataRepository.getGender()
                                )
                            )
                        }
                    }
                }
        }
    }

    fun onBookmarkTapped(
        bookmarkIconDesignState: AnalyticsContext
    ) {
        // The tap only acts on a shown Content state; in Initial or Loading it does nothing.
        val viewState = currentViewState
        if (viewState !is WorkoutPreviewViewState.Content<*>) return
        val workout = viewState.workout
        // Each supported workout type maps to its own bookmark content type; any other type
        // returns before saving or tracking.
        val contentType = when (workout) {
            is CommunityWorkout -> "dravaLio"
            is FollowAlongPreview -> "drataVioWorkout"
            is StoreTrainingPlanDay -> "athleteWorkout"
            else -> return
        }
        val contentId = workout.id
        viewModelScope.launch {
            // This comes from the state captured at tap time, so it is the value before this tap:
            // false saves a new bookmark, true updates the existing one, and tracking receives the
            // same pre-tap value.
            val isBookmarked = viewState.isBookmarked
            when (isBookmarked) {
                false -> {
                    bookmarksUseCase.bookmarkRepository.saveBookmarkedItem(
                        contentId = contentId,
                        contentType = contentType
                    )
                    emitEvent(PreviewPlaceholder.Loading)
                }
                true -> {
                    bookmarksUseCase.updateBookmark(
                        contentId = contentId,
                        contentType = contentType
                    )
                    emitEvent(PreviewPlaceholder.Empty)
                }
            }
            trackWorkoutView(
                analyticsContext = bookmarkIconDesignState,
                isBookmarked = isBookmarked
            )
        }
    }

    override fun onCleared() {
        // Releases the bookmark use case when the view model is cleared, ahead of the base class's
        // own cleanup.
        bookmarksUseCase.close()
        super.onCleared()
    }
}
