/*
 * Sends workout analytics events. Each public method first resolves a WorkoutTrackingDataModel,
 * then forwards its fields, plus the caller's values, to one EventTracker method. The model is
 * built locally when a workout name is given; otherwise it is fetched from
 * WorkoutOverviewRepository on the IO dispatcher. When no model can be obtained, the method
 * returns without sending anything. The workout type repository is consulted only for the
 * start-event label, and only when no key is passed.
 */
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
import workout.WorkoutType
import app.workouttype.WorkoutTypeRepository

/**
 * Only workoutOverviewDataRepository is public. Here it is read solely through
 * getWorkoutTrackingData.
 */
class WorkoutTrackingUseCase(
    val workoutOverviewDataRepository: WorkoutOverviewRepository,
    private val analyticsProvider: EventTracker,
    private val trainWorkoutTypeRepository: WorkoutTypeRepository,
    private val ioDispatcher: CoroutineDispatcher,
) {

    /**
     * The data source is decided by workoutName alone. With a name, a Custom model is built with
     * no creator and no repository call. Without one, planName is ignored and the repository
     * result is returned as is, null included.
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
                workoutType = "Custom"
            )
        } else {
            // Fetch from the repository
            withContext(ioDispatcher) {
                // The repository lookup is switched to ioDispatcher, and the calling coroutine
                // resumes on its own context once the lookup finishes.
                workoutOverviewDataRepository.getWorkoutFullTrackingInfo(workoutId)
            }
        }
    }

    /**
     * A given key is returned unchanged, and only a null key reads the current type from the
     * repository. So a null key with CheckList gives "checklist", and a null key with any other
     * type gives "tracking".
     */
    private fun workoutTypeLabel(key: String?): String {
        return key ?: when (trainWorkoutTypeRepository.getWorkoutType()) {
            WorkoutType.CheckList -> "checklist"
            else -> "tracking"
        }
    }

    /**
     * Without a workout name, the plan name is dropped and the repository data is used.
     * weeklyCompletion is passed through unchanged as the last argument.
     */
    suspend fun trackReviewAfterWorkoutCompleted(
        workoutId: String,
        workoutName: String?,
        planName: String?,
        weeklyCompletion: Int,
    ) {
        // A null model ends the call without sending any event.
        val planAnalytics = getWorkoutTrackingData(workoutId, workoutName, planName) ?: return
        
        // The tracker's in-app review event: workout id, name, creator, plan, type, completion rate.
        analyticsProvider.trackProductList(
            planAnalytics.workoutId,
            planAnalytics.workoutName,
            planAnalytics.creatorName,
            planAnalytics.planName,
            planAnalytics.workoutType,
            weeklyCompletion
        )
    }

    /**
     * Percentage, duration, method, beta flag, tracking types and orientation go to the tracker as
     * given. The exercise count and completed-exercise fields are always sent as null.
     */
    suspend fun trackWorkoutCompleted(
        workoutId: String,
        customWorkoutName: String?,
        customPlanName: String?,
        percentageCompleted: Int,
        authorName: String?,
        workoutDuration: Int,
        completeMethod: String?,
        isBeta: Boolean,
        workoutSetsRepsTrackingTypeStart: String?,
        workoutSetsRepsTrackingTypeEnd: String?,
        videoOrientation: String?
    ) {
        val planAnalytics = getWorkoutTrackingData(workoutId, customWorkoutName, customPlanName) ?: return
        
        // The creator from the tracking data wins over the authorName argument. The locally built
        // model never has a creator, so the argument only fills that gap.
        analyticsProvider.trackFullOrder(
            workoutId = planAnalytics.workoutId,
            workoutName = planAnalytics.workoutName,
            creatorName = planAnalytics.creatorName ?: authorName,
            planName = planAnalytics.planName,
            workoutType = planAnalytics.workoutType,
            completionRate = percentageCompleted,
            workoutDuration = workoutDuration,
            completeMethod = completeMethod,
            isBeta = isBeta,
            workoutSetsRepsTrackingTypeStart = workoutSetsRepsTrackingTypeStart,
            workoutSetsRepsTrackingTypeEnd = workoutSetsRepsTrackingTypeEnd,
            workoutExerciseCount = null,
            workoutExerciseComplete = null,
            videoOrientation = videoOrientation
        )
    }

    /**
     * For the start event, featured and isBeta are always false and the video orientation is null.
     * The tracking-type field is filled only when hasWorkoutType is true.
     */
    suspend fun trackWorkoutStarted(
        workoutId: String,
        workoutName: String? = null,
        planName: String? = null,
        isCustom: Boolean,
        creatorName: String? = null,
        hasWorkoutType: Boolean = false,
        workoutTypeKey: String? = null
    ) {
        val planAnalytics = getWorkoutTrackingData(workoutId, workoutName, planName) ?: return
        
        // For example, hasWorkoutType true with a null key and a CheckList type in the repository
        // sends "checklist". With hasWorkoutType false, the key is never looked at.
        analyticsProvider.trackAccountCreated(
            workoutId = planAnalytics.workoutId,
            workoutName = planAnalytics.workoutName,
            creatorName = planAnalytics.creatorName ?: creatorName,
            planName = planAnalytics.planName,
            workoutType = planAnalytics.workoutType,
            featured = false,
            isBeta = false,
            workoutSetsRepsTrackingTypeStart = if (hasWorkoutType) workoutTypeLabel(workoutTypeKey) else null,
            videoOrientation = null
        )
    }

    /**
     * Start of a saved workout outside a plan ([fromPlan] false) or of a plan day; [source] is the
     * workout-type key sent with the event ("tracking" or "checklist").
     */
    suspend fun trackWorkoutStarted(workoutId: String, workoutName: String?, fromPlan: Boolean, source: String) =
        trackWorkoutStarted(
            workoutId = workoutId,
            workoutName = workoutName,
            isCustom = !fromPlan,
            hasWorkoutType = true,
            workoutTypeKey = source,
        )

    /**
     * Start of a previewed (non-custom) workout: the details come from the repository, the owner
     * name stands in for a missing creator and the flag from the preview is sent as featured.
     */
    suspend fun trackWorkoutStartedWithDefaults(
        workoutId: String,
        isCommunity: Boolean,
        isBookmarked: Boolean,
        ownerName: String? = null,
    ) {
        // Both name and plan are passed as null, so the details always come from the repository,
        // and the plan name is whatever the repository returns.
        val planAnalytics = getWorkoutTrackingData(workoutId, null, null) ?: return

        analyticsProvider.trackAccountCreated(
            workoutId = planAnalytics.workoutId,
            workoutName = planAnalytics.workoutName,
            creatorName = planAnalytics.creatorName ?: ownerName,
            planName = planAnalytics.planName,
            workoutType = planAnalytics.workoutType,
            featured = isBookmarked,
            isBeta = false,
            workoutSetsRepsTrackingTypeStart = null,
            videoOrientation = null
        )
    }

    /**
     * contentId serves as the workout id for the repository lookup, and productSku is sent as the
     * element value. A missing creator is sent as an empty string, and isBeta is sent as null.
     */
    suspend fun trackUiInteraction(
        screenRoute: ScreenRoute,
        actionType: ActionType,
        event: ButtonSocialEvent,
        productSku: String,
        contentId: String,
        contentType: ContentType,
        interactionType: InteractionType
    ) {
        val planAnalytics = getWorkoutTrackingData(contentId, null, null) ?: return
        
        analyticsProvider.trackOrder(
            screenName = screenRoute.value,
            modalName = actionType.value,
            elementName = event.value,
            elementValue = productSku,
            workoutType = planAnalytics.workoutType,
            workoutId = planAnalytics.workoutId,
            creatorName = planAnalytics.creatorName ?: "",
            workoutName = planAnalytics.workoutName,
            screenCategory = contentType.value,
            contentInteractionType = interactionType.value,
            isBeta = null,
        )
    }

    /**
     * The event has the same shape as in trackUiInteraction, except that the element value comes
     * from component.value and the lookup uses workoutId directly.
     */
    suspend fun trackUiInteractionWithDetail(
        screen: ScreenRoute,
        action: ActionType,
        event: ButtonSocialEvent,
        component: TrackingElementSource,
        workoutId: String,
        label: ContentType,
        interactionType: InteractionType
    ) {
        // The call returns without an event when the repository has no data for this id.
        val planAnalytics = getWorkoutTrackingData(workoutId, null, null) ?: return
        
        analyticsProvider.trackOrder(
            screenName = screen.value,
            modalName = action.value,
            elementName = event.value,
            elementValue = component.value,
            workoutType = planAnalytics.workoutType,
            workoutId = planAnalytics.workoutId,
            creatorName = planAnalytics.creatorName ?: "",
            workoutName = planAnalytics.workoutName,
            screenCategory = label.value,
            contentInteractionType = interactionType.value,
            isBeta = null,
        )
    }
}
