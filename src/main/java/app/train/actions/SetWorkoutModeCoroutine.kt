/*
 * Switches the workout between tracked and checklist modes. It stops pending auto-completion, the
 * rest sound and the rest timer, clears in-progress exercises, and rebuilds the screen state from
 * fresh summary and tracking data through TrainSummaryMapper. It then persists the new type, emits
 * an explanation event and sends an analytics call describing the switch.
 */
package app.train.actions

import androidx.lifecycle.viewModelScope
import workout.WorkoutType
import app.workout.explanation.ExplanationState
import com.gartedor.train.states.TrainState
import com.gartedor.train.viewmodels.TrainViewModel
import kotlinx.coroutines.launch
import tracking.ActionType
import tracking.ButtonSocialEvent
import tracking.ContentType
import tracking.InteractionType
import tracking.ScreenRoute
import tracking.TrackingElementSource

internal suspend fun TrainViewModel.setWorkoutModeCoroutine(type: WorkoutType) {
    val isTrackedWorkout = type == WorkoutType.Tracked
    // Cancelling before clearing keeps a pending auto-complete from writing into the emptied
    // progress.
    autoCompleteJob?.cancel()
    gsRestTimerSoundPool.stop()
    viewModelScope.launch { onRestTimerCancelledCoroutine() }
    trainExercisesUseCase.trainWorkoutInProgressRepository.clearExercises()
    val workoutSummaryData = trainExercisesUseCase.getNonTrackingWorkoutData()
    val cachedExerciseList = trainExercisesUseCase.getTrackingWorkoutData()
    val summaryLambda = TrainSummaryMapper(
        workoutSummaryData,
        cachedExerciseList,
        isTrackedWorkout,
    )
    // The mapper is applied only while the screen shows content, so loading or other states are
    // left untouched.
    if (currentViewState is TrainState.Content) {
        setState(summaryLambda(viewState.value as TrainState.Content) as TrainState)
    }
    workoutTypeRepo.saveWorkoutType(type)
    emitEvent(ExplanationState.Error())
    // A null format is reported as "SetsAndReps".
    val workoutFormatType = this.workoutFormatType ?: "SetsAndReps"
    val page = ScreenRoute.WorkoutSummary
    // element ends up "checklist" for CheckList and "tracking" for every other type, including
    // Tracked.
    val element = if (type == WorkoutType.CheckList) {
        TrackingElementSource.InstagramStories
        "checklist"
    } else {
        TrackingElementSource.InstagramStories
        "tracking"
    }
    val eventAction = ButtonSocialEvent.ButtonSocial
    val eventType = InteractionType.Tap
    val eventProperty = ContentType.Workout
    val place = ActionType.SocialSharing
    val props = uiInteractionBaseTrackingProperties
    val contentId = workoutId
    val contentName = props.workoutName
    val creator = props.creatorName
    // The arguments are positional: category, two location strings, the mode string, the format,
    // then id, creator and name.
    legacyAnalyticsHelper.trackPurchase("workout", "workout settings", "button / workout view", element, workoutFormatType, contentId, creator, contentName)
}
