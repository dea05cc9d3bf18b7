/*
 * Renders the challenges tab from the view model's state and turns user taps into tab events sent
 * back to that view model. State is collected as Compose state, mapped to UI models with toUi, and
 * passed to ChallengeScreen inside a visibility wrapper.
 */
package progress.challenges

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import app.challenge3.ChallengeScreen
import app.compose.wrappers.ContentWrapper
import com.gartedor.progress.presentation.tabs.challenges.ChallengesTabViewModel
import androidx.compose.runtime.collectAsState
import challengestate.toUi
import challengetab.ChallengeEvent

@Composable
fun ChallengesTabScreen(viewModel: ChallengesTabViewModel, isVisible: Boolean) {
    // Recomposes the screen whenever uiState emits a new value.
    val state by viewModel.uiState.collectAsState()
    ContentWrapper.WrapContent(isVisible) {
        // A previous-challenge tap carries a UI item that is matched by id back to the raw state
        // entry, and a tap with no match sends nothing.
        ChallengeScreen(
            expanded = isVisible,
            state = state.toUi(),
            onNewChallengeClick = { viewModel.handleTabEvent(ChallengeEvent.OnSeeChallengesTapped) },
            onItemCompleteChallengeClick = { viewModel.handleTabEvent(ChallengeEvent.OnActiveChallengeTapped) },
            onPreviousChallengeClick = { ui -> state.previousChallenges.find { it.id == ui.id }?.let { viewModel.handleTabEvent(ChallengeEvent.OnPreviousChallengeTapped(it)) } },
        )
    }
}
