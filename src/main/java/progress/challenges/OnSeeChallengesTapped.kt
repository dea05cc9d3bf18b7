/*
 * Sends an event through the view model's channel asking the screen to show all challenges.
 */
package progress.challenges

import com.gartedor.progress.presentation.tabs.challenges.ChallengeEvent
import com.gartedor.progress.presentation.tabs.challenges.ChallengesTabViewModel

internal suspend fun ChallengesTabViewModel.onSeeChallengesTapped() {
    eventChannel.send(ChallengeEvent.SeeAllChallenges)
}
