/*
 * Asks the screen to open a previous challenge by sending its id through the view model's event
 * channel.
 */
package progress.challenges

import app.challenge2.PreviousChallengeUi
import com.gartedor.progress.presentation.tabs.challenges.ChallengeEvent
import com.gartedor.progress.presentation.tabs.challenges.ChallengesTabViewModel

internal suspend fun ChallengesTabViewModel.onPreviousChallengeTapped(ui: PreviousChallengeUi) {
    eventChannel.send(ChallengeEvent.OpenChallenge(ui.id))
}
