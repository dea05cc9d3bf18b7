/*
 * The view model for the workout-completed screen reads its arguments from the SavedStateHandle
 * once, at construction. Then init() stores the tracking types, checks whether a forced update is
 * needed and reports the completion along one of three paths, chosen by which summary is present.
 * Every path then asks, behind a feature toggle, whether an in-app review should be requested, and
 * emits RequestReview if so. The other public methods each launch their own coroutine to save a
 * note, track a tap, report top lifts or report a review after the workout. onCleared closes the
 * top-lift repository.
 */
package com.gartedor.fitness.ui.perform

import analytics.EventTracker
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.events3.BaseViewModel
import com.gartedor.contentful.sync.room.workoutOverview.WorkoutSessionType
import com.gartedor.featuretoggle.FeatureToggleRepository
import com.gartedor.fitness.common.api.ForceUpdateHandler
import com.gartedor.fitness.ui.communityworkouts.model.CommunityWorkoutCompleteSummary
import com.gartedor.fitness.ui.history.v2.WorkoutCompletedSummary
import exercise.summary.bestSetPercent
import java.util.Date
import java.util.concurrent.Executors
import kotlinx.coroutines.Job
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import app.velretia.WorkoutNoteStore
import app.functions.InAppReviewUseCase
import app.fitness.stats.TopLiftRepository
import tracking.ActionType
import tracking.ButtonSocialEvent
import tracking.ContentType
import tracking.InteractionType
import tracking.ScreenRoute
import tracking.TrackingElementSource
import workout.session.WorkoutRepository
import app.workout.tracking.WorkoutTrackingUseCase

class WorkoutCompletedViewModel(
    private val analyticsProvider: EventTracker,
    private val workoutNoteRepository: WorkoutNoteStore,
    private val recordedSetRepository: TopLiftRepository,
    val contentRepo: WorkoutRepository,
    private val workoutTrackingUseCase: WorkoutTrackingUseCase,
    savedStateHandle: SavedStateHandle,
    private val inAppReviewUseCase: InAppReviewUseCase,
    private val featureToggleRepository: FeatureToggleRepository,
    private val forceUpdateHandler: ForceUpdateHandler
) : BaseViewModel<WorkoutCompletedViewState, WorkoutCompletedViewEvent>(WorkoutCompletedViewState.Idle) {

    /**
     * A missing key falls back quietly: strings to empty text, ints to 0 and booleans to false, so
     * construction never fails on absent arguments.
     */
    private val workoutId = savedStateHandle.get<String>(WORKOUT_ID).orEmpty()
    val trainerName: String = savedStateHandle.get<String>(TRAINER_NAME).orEmpty()
    val subtitle: String = savedStateHandle.get<String>(SUBTITLE).orEmpty()
    val rounds: Int = savedStateHandle.get<Int>(NUMBER_OF_ROUNDS) ?: 0
    val summary: WorkoutCompletedSummary? = savedStateHandle.get<WorkoutCompletedSummary>(SUMMARY)
    val communitySummary: CommunityWorkoutCompleteSummary? =
        savedStateHandle.get<CommunityWorkoutCompleteSummary>(COMMUNITY_SUMMARY)
    val percentageCompleted: Int = savedStateHandle.get<Int>(PERCENTAGE_COMPLETE) ?: 0
    val isBeta: Boolean = savedStateHandle.get<Boolean>(IS_BETA) ?: false
    private val isSimpleWorkout: Boolean = savedStateHandle.get<Boolean>(IS_SIMPLE_WORKOUT) ?: false
    /**
     * The community summary takes priority over the regular summary. For example, a summary whose
     * workoutType is null gives Athlete, and having neither summary also gives Athlete.
     */
    val workoutType: WorkoutSessionType =
        when {
            communitySummary != null -> WorkoutSessionType.Community
            summary != null -> summary.workoutType ?: WorkoutSessionType.Athlete
            else -> WorkoutSessionType.Athlete
        }
    private var workoutStartType: String? = null
    private var workoutEndType: String? = null
    private var videoOrientation: String? = null

    /**
     * This stays false until the coroutine launched by init finishes checkForceUpdate, so reading
     * it right after init may still see false.
     */
    var forceUpdateNecessary = false

    private suspend fun checkForceUpdate() {
        val isForceUpdate = forceUpdateHandler.checkIfForceUpdateNecessary()
        forceUpdateNecessary = isForceUpdate
    }

    private val singleThread = Executors
        .newScheduledThreadPool(1) { runnable -> Thread(runnable).apply { isDaemon = true } }
        .asCoroutineDispatcher()

    /**
     * The dayId argument is stored as the note's workoutId. The save runs in viewModelScope, so it
     * is cancelled if the view model is cleared first.
     */
    fun addWorkoutNotesTransaction(
        note: String,
        sessionId: String,
        planId: String,
        dayId: String,
    ) {
        viewModelScope.launch {
            workoutNoteRepository.saveNote(
                workoutNotesText = note,
                sessionId = sessionId,
                planId = planId,
                workoutId = dayId
            )
        }
    }

    /**
     * This launches its own coroutine, so callers continue without waiting for the flow.
     * RequestReview is emitted on every true value the flow produces while it is collected.
     */
    private fun handleRequestForReview(percentWorkoutCompleted: Int) {
        viewModelScope.launch {
            val inAppReviewEnable = featureToggleRepository.isInAppReviewEnable()
            if (inAppReviewEnable) {
                val shouldRequestForReview =
                    inAppReviewUseCase.shouldRequestForReview(percentWorkoutCompleted)
                shouldRequestForReview.collect {
                    if (it) {
                        emitEvent(WorkoutCompletedViewEvent.RequestReview)
                    }
                }
            }
        }
    }

    /**
     * Only this path passes an author name, taken from the community summary's trainer.
     */
    private suspend fun initCommunitySession(
        workoutId: String,
        percentageCompleted: Int,
        authorName: String,
        workoutDuration: Int
    ) {
        reportWorkoutCompleted(
            workoutId = workoutId,
            percentageCompleted = percentageCompleted,
            authorName = authorName,
            workoutDuration = workoutDuration,
            isBeta = false,
            completeMethod = "",
        )
        handleRequestForReview(percentageCompleted)
    }

    private suspend fun initCustomSession(
        summary: WorkoutCompletedSummary?,
        percentageCompleted: Int,
        workoutDuration: Int
    ) {
        // When the summary is null, nothing is reported, but the review check below still runs.
        summary?.let {
            reportWorkoutCompleted(
                workoutId = summary.dayId,
                percentageCompleted = percentageCompleted,
                customWorkoutName = summary.dayName,
                customPlanName = summary.planName,
                workoutDuration = workoutDuration,
                isBeta = false,
                completeMethod = "",
                workoutSetsRepsTrackingTypeStart = workoutStartType,
                workoutSetsRepsTrackingTypeEnd = workoutEndType
            )
        }
        handleRequestForReview(percentageCompleted)
    }

    private suspend fun initSession(
        workoutId: String,
        percentageCompleted: Int,
        workoutDuration: Int
    ) {
        // Beta workouts skip the completion report but can still trigger a review request.
        if (!isBeta) {
            reportWorkoutCompleted(
                workoutId = workoutId,
                percentageCompleted = percentageCompleted,
                workoutDuration = workoutDuration,
                isBeta = false,
                completeMethod = "",
            )
        }
        handleRequestForReview(percentageCompleted)
    }

    /**
     * The video orientation is read from the field that init sets, so a report made before init
     * sends null.
     */
    private suspend fun reportWorkoutCompleted(
        workoutId: String,
        percentageCompleted: Int,
        customWorkoutName: String? = null,
        customPlanName: String? = null,
        authorName: String? = null,
        workoutDuration: Int,
        isBeta: Boolean,
        completeMethod: String,
        workoutSetsRepsTrackingTypeStart: String? = null,
        workoutSetsRepsTrackingTypeEnd: String? = null,
    ) {
        workoutTrackingUseCase.trackWorkoutCompleted(
            workoutId = workoutId,
            customWorkoutName = customWorkoutName,
            customPlanName = customPlanName,
            percentageCompleted = percentageCompleted,
            authorName = authorName,
            workoutDuration = workoutDuration,
            completeMethod = completeMethod,
            isBeta = isBeta,
            workoutSetsRepsTrackingTypeStart = workoutSetsRepsTrackingTypeStart,
            workoutSetsRepsTrackingTypeEnd = workoutSetsRepsTrackingTypeEnd,
            videoOrientation = videoOrientation,
        )
    }

    /**
     * The three values must be stored before the launch below, because every report path reads
     * them from the fields.
     */
    fun init(
        workoutStartType: String?,
        workoutEndType: String?,
        videoOrientation: String? = null,
    ) {
        this.workoutStartType = workoutStartType
        this.workoutEndType = workoutEndType
        this.videoOrientation = videoOrientation
        // checkForceUpdate is awaited first in the same coroutine, so the force-update flag is set
        // before any completion report or review request.
        viewModelScope.launch {
            checkForceUpdate()
            // The branch is chosen by the data present. A community summary uses its own
            // percentageComplete instead of the handle's value. A custom plan or workout type uses
            // the custom path. Anything else, including a null summary, reports the plain session.
            // A null summary gives a duration of 0.
            if (communitySummary != null) {
                initCommunitySession(
                    workoutId,
                    communitySummary.percentageComplete,
                    communitySummary.trainerName,
                    communitySummary.duration.toInt()
                )
            } else if (WorkoutSessionType.isCustomPlanOrWorkout(summary?.workoutType)) {
                initCustomSession(
                    summary,
                    percentageCompleted,
                    summary?.duration?.toInt() ?: 0
                )
            } else {
                // The summary's dayId is preferred, and the handle's workoutId is used only when
                // no summary exists.
                initSession(
                    summary?.dayId ?: workoutId,
                    percentageCompleted,
                    summary?.duration?.toInt() ?: 0
                )
            }
        }
    }

    /**
     * The repository is closed when the view model is cleared, so coroutines from
     * recordPersonalBests should not outlive the screen.
     */
    override fun onCleared() {
        super.onCleared()
        recordedSetRepository.close()
    }

    /**
     * The Job is returned so that a caller can wait for or cancel the tracking call. The content
     * id falls back the same way as in initSession.
     */
    fun onHandleEvent(
        elementName: ButtonSocialEvent,
        elementValue: TrackingElementSource,
    ): Job {
        return viewModelScope.launch {
            workoutTrackingUseCase.trackUiInteractionWithDetail(
                ScreenRoute.WorkoutSummary,
                ActionType.UndefinedModalName,
                elementName,
                elementValue,
                summary?.dayId ?: workoutId,
                ContentType.Workout,
                InteractionType.Tap
            )
        }
    }


    /**
     * Each exercise and weight pair fetched since dateStarted is sent to trackRevenue, using the
     * trimmed display name and the weight converted to Double.
     */
    fun recordPersonalBests(dateStarted: Date) {
        viewModelScope.launch {
            val map = recordedSetRepository.fetchTopLifts(dateStarted)
            map.forEach { (exerciseRef, weight) ->
                analyticsProvider.trackRevenue(exerciseRef.displayName.trimIndent(), weight.toDouble())
            }
        }
    }

    fun resetCompletedWorkoutCount() {
        viewModelScope.launch {
            // The completed-workout count is reset before the review event is tracked, all in one
            // coroutine.
            inAppReviewUseCase.resetCompletedWorkoutCount()
            // The exercises' best-set percent is used when a summary with exercises exists;
            // otherwise the value is 0.
            val percentWorkoutCompleted: Int =
                summary?.exercises?.bestSetPercent()
                    ?: 0
            val workoutDayId: String = summary?.dayId ?: workoutId
            // This matches the enum name as a string, so only EvroTix sends a day name.
            // Custom plans send null.
            val workoutDayName =
                if (summary?.workoutType?.name == "EvroTix") {
                    // The summary is known to be non-null here, because the comparison above is
                    // true only when the summary exists.
                    summary.dayName
                } else {
                    null
                }
            // A best-set percent of 0 or less falls back to the community percentage, then to the
            // handle's percentage. For example, with a best-set percent of 0, no community summary
            // and a handle value of 75, the reported completion is 75.
            val percentage = if (percentWorkoutCompleted <= 0) {
                communitySummary?.percentageComplete ?: percentageCompleted
            } else {
                percentWorkoutCompleted
            }
            workoutTrackingUseCase.trackReviewAfterWorkoutCompleted(
                workoutId = workoutDayId,
                workoutName = workoutDayName,
                planName = null,
                weeklyCompletion = percentage
            )
        }
    }

    /**
     * These are the keys looked up in the SavedStateHandle when the view model is constructed.
     */
    companion object {
        const val WORKOUT_ID = "workoutId"
        const val TRAINER_NAME = "trainerName"
        const val SUBTITLE = "subtitle"
        const val NUMBER_OF_ROUNDS = "numberOfRounds"
        const val SUMMARY = "summary"
        const val TRACKING = "tracking"
        const val COMMUNITY_SUMMARY = "communitySummary"
        const val PERCENTAGE_COMPLETE = "percentageComplete"
        const val CHECKLIST = "checklist"

        const val IS_BETA = "isBeta"
        const val IS_SIMPLE_WORKOUT = "isSimpleWorkout"
    }
}
