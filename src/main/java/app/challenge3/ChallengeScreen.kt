/*
 * Renders the challenge screen from a ChallengeState, choosing between an empty state and a
 * scrolling list. With no active challenge and no previous ones it shows a single ChallengeCard
 * wired to the new-challenge callback. Otherwise a LazyColumn shows the active-challenge card
 * first, then one ChallengeItem per previous challenge. The expanded flag sets the dark styling of
 * every card and the list background.
 */
package app.challenge3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.challenge2.PreviousChallengeUi
import challengestate.ChallengeState
import app.ui.style.ThemeColors

@Composable
fun ChallengeScreen(
    expanded: Boolean,
    state: ChallengeState,
    onNewChallengeClick: () -> Unit = {},
    onItemCompleteChallengeClick:() -> Unit = {},
    onPreviousChallengeClick: (PreviousChallengeUi) -> Unit = {}
) {

    Box(modifier = Modifier.fillMaxSize()) {
        // Both conditions must hold, so a state with previous challenges but no active one still
        // takes the list branch and passes a null item to the top card.
        if (state.activeChallenge == null
            && state.previous.isEmpty()
        ) {
            ChallengeCard(
                isDarkMode = expanded,
                onBtnClick = onNewChallengeClick,
            )
        } else {
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .background(
                        if (expanded) ThemeColors.black else ThemeColors.lightPink
                    ),
                contentPadding = PaddingValues(top = 16.dp)
            ) {
                item {
                    // This card, unlike the empty-state one, is wired to the complete callback.
                    ChallengeCard(
                        isDarkMode = expanded,
                        item = state.activeChallenge,
                        onBtnClick = onItemCompleteChallengeClick,
                    )
                }
                // Each row's click passes that row's own item, so the caller knows which previous
                // challenge was tapped.
                items(state.previous) { item ->
                    ChallengeItem(
                        selected = expanded,
                        challenge = item,
                        onClick = { onPreviousChallengeClick(item) }
                    )
                }
            }
        }
    }
}
