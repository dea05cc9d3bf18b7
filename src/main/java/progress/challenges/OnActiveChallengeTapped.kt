/*
 * Handles a tap on the active challenge by recording an analytics tap and then sending an event
 * through the channel to open that challenge.
 */
package progress.challenges

import com.gartedor.progress.presentation.tabs.challenges.ChallengesTabViewModel
import com.gartedor.progress.presentation.tabs.challenges.ChallengeEvent
import tracking.ButtonSocialEvent
import tracking.InteractionType
import tracking.ScreenRoute
import tracking.TrackingElementSource

internal suspend fun ChallengesTabViewModel.onActiveChallengeTapped() {
    // Returns early, skipping tracking, when no active challenge is loaded.
    val challenge = state.value.activeChallenge ?: return
    legacyAnalyticsHelper.trackTap(
        ScreenRoute.WorkoutSummary,
        ButtonSocialEvent.ButtonSocial,
        TrackingElementSource.InstagramStories,
        InteractionType.Tap,
    )
    // send suspends until the channel accepts the event.
    eventChannel.send(ChallengeEvent.OpenChallenge(challenge.id))
}
