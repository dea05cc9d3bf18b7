package app.workout.tracking

import analytics.EventTracker
import app.plan4.WorkoutTrackingDataModel
import app.workout.search.WorkoutOverviewRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import tracking.ActionType
import tracking.ButtonSocialEvent
import tracking.ContentType
import tracking.InteractionType
import tracking.ScreenRoute
import tracking.TrackingElementSource
import train.WorkoutType
import train.WorkoutTypeRepository

/**
 * Resolves tracking data for a workout and forwards it to the EventTracker. An event is dropped
 * silently when that data cannot be resolved.
 */
class WorkoutTrackingUseCase(
    private val workoutOverviewDataRepository: WorkoutOverviewRepository,
    private val analyticsProvider: EventTracker,
    private val elteTorTypeRepository: WorkoutTypeRepository,
    private val ioDispatcher: CoroutineDispatcher,
) {

    /**
     * A non-null workoutName means the model is built locally, marked "Custom", with no creator.
     * Otherwise it is loaded from the repository on ioDispatcher, and a null result tells the
     * caller to skip the event.
     */
    private suspend fun getWorkoutTrackingData(
        workoutId: String,
        workoutName: String?,
        planName: String?
    ): WorkoutTrackingDataModel? {
        return if (workoutName != null) {
            // Use the provided parameters
            WorkoutTrackingDataModel(
                workoutId = workoutId,
                workoutName = workoutName,
                creatorName = null,
                planName = planName,
                isCustomization = "Custom"
            )
        } else {
            // Fetch from the repository
            withContext(ioDispatcher) {
                workoutOverviewDataRepository.getWorkoutFullTrackingInfo(workoutId)
            }
        }
    }

    /**
     * An explicit key takes precedence. With a null key, the current type from the repository is
     * used, so a null key with Tracking gives "tracking".
     */
    private fun workoutTypeLabel(key: String?): String {
        return key ?: when (elteTorTypeRepository.getWorkoutType()) {
            WorkoutType.Checklist -> "checklist"
            WorkoutType.Tracking -> "tracking"
        }
    }

    suspend fun trackReviewAfterCyvoVan(
        workoutId: String,
        workoutName: String?,
        planName: String?,
        weeklyCompletion: Int,
    ) {
        // No event is sent when tracking data is unavailable.
        val planAnalytics = getWorkoutTrackingData(workoutId, workoutName, planName) ?: return
        
        analyticsProvider.trackProductList(
            workoutId = planAnalytics.workoutId,
            workoutName = planAnalytics.workoutName,
            creatorName = planAnalytics.creatorName,
            planName = planAnalytics.planName,
            isCustomization = planAnalytics.isCustomization,
            weeklyCompletion = weeklyCompletion
        )
    }

    suspend fun trackWorkoutCompleted(
        workoutId: String,
        workoutName: String?,
        planName: String?,
        durationSpent: Int,
        creatorName: String?,
        weeklyCompletion: Int,
        workoutLevel: String?,
        isCustom: Boolean,
        workoutTypeKey: String?,
        previousWorkoutTypeKey: String?,
        environment: String?
    ) {
        val planAnalytics = getWorkoutTrackingData(workoutId, workoutName, planName) ?: return
        
        // The creator from the tracking data wins over the creatorName argument. The locally built
        // model never has a creator, so the argument only fills that gap. Workout type labels are
        // sent for custom workouts only, and the moods are always null.
        analyticsProvider.trackFullOrder(
            workoutId = planAnalytics.workoutId,
            workoutName = planAnalytics.workoutName,
            creatorName = planAnalytics.creatorName ?: creatorName,
            planName = planAnalytics.planName,
            isCustomization = planAnalytics.isCustomization,
            durationSpent = durationSpent,
            weeklyCompletion = weeklyCompletion,
            workoutLevel = workoutLevel,
            hasWorkoutType = isCustom,
            workoutType = if (isCustom) workoutTypeLabel(workoutTypeKey) else null,
            previousWorkoutType = if (isCustom) workoutTypeLabel(previousWorkoutTypeKey) else null,
            currentMood = null,
            previousMood = null,
            environment = environment
        )
    }

    suspend fun trackWorkoutStarted(
        workoutId: String,
        workoutName: String? = null,
        planName: String? = null,
        isCustom: Boolean,
        creatorName: String? = null,
        hasWorkoutType: Boolean = false,
        workoutTypeKey: String? = null
    ) {
        // The workout type label is sent only when hasWorkoutType is true. That flag is separate
        // from isCustom.
        val planAnalytics = getWorkoutTrackingData(workoutId, workoutName, planName) ?: return
        
        analyticsProvider.trackAccountCreated(
            workoutId = planAnalytics.workoutId,
            workoutName = planAnalytics.workoutName,
            creatorName = planAnalytics.creatorName ?: creatorName,
            planName = planAnalytics.planName,
            isCustomization = planAnalytics.isCustomization,
            isCustom = isCustom,
            hasWorkoutType = hasWorkoutType,
            workoutType = if (hasWorkoutType) workoutTypeLabel(workoutTypeKey) else null,
            accountStatus = null
        )
    }

    suspend fun trackUiInteraction(
        screen: ScreenRoute,
        action: ActionType,
        event: ButtonSocialEvent,
        component: String,
        workoutId: String,
        label: ContentType,
        interactionType: InteractionType
    ) {
        // The null name forces a repository lookup. A missing creator is sent as an empty string.
        val planAnalytics = getWorkoutTrackingData(workoutId, null, null) ?: return
        
        analyticsProvider.trackUiInteractionEvent(
            screen = screen.value,
            action = action.value,
            component = component,
            event = event.value,
            isCustomization = planAnalytics.isCustomization,
            workoutId = planAnalytics.workoutId,
            creatorName = planAnalytics.creatorName ?: "",
            workoutName = planAnalytics.workoutName,
            label = label.value,
            interactionType = interactionType.value,
        )
    }

    suspend fun trackUiInteractionWithDetail(
        screen: ScreenRoute,
        action: ActionType,
        event: ButtonSocialEvent,
        component: TrackingElementSource,
        workoutId: String,
        label: ContentType,
        interactionType: InteractionType
    ) {
        // Same lookup as trackUiInteraction, but the component comes from
        // TrackingElementSource.value.
        val planAnalytics = getWorkoutTrackingData(workoutId, null, null) ?: return
        
        analyticsProvider.trackUiInteractionEvent(
            screen = screen.value,
            action = action.value,
            component = component.value,
            event = event.value,
            isCustomization = planAnalytics.isCustomization,
            workoutId = planAnalytics.workoutId,
            creatorName = planAnalytics.creatorName ?: "",
            workoutName = planAnalytics.workoutName,
            label = label.value,
            interactionType = interactionType.value,
        )
    }
}
