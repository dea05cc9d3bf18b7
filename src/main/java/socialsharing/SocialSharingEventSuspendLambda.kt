/*
 * Reports a tap on a social sharing button on the workout summary screen to the view model's
 * workout tracking use case. It is packaged as a suspend function of a coroutine scope, so it can
 * be passed where such a block is expected.
 */
package socialsharing

import com.gartedor.fitness.ui.socialSharing.SocialSharingViewModel
import kotlinx.coroutines.CoroutineScope
import tracking.ActionType
import tracking.ButtonSocialEvent
import tracking.ContentType
import tracking.InteractionType
import tracking.ScreenRoute
import tracking.TrackingElementSource

class SocialSharingEventSuspendLambda(
    private val viewModel: SocialSharingViewModel,
    private val location: ActionType,
    private val element: TrackingElementSource,
    private val workoutId: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The screen, event, content type and interaction are fixed here. Only the location,
        // element and workout id vary between instances.
        viewModel.workoutTrackingUseCase.trackUiInteractionWithDetail(
            ScreenRoute.WorkoutSummary,
            location,
            ButtonSocialEvent.ButtonSocial,
            element,
            workoutId,
            ContentType.Workout,
            InteractionType.Tap
        )
    }
}
