/*
 * Builds list content as a function object that a lazy list builder calls with its LazyListScope.
 * It adds the active card when one exists, then a spacer and one row per previous challenge. The
 * expanded flag sets both the card's look and each row's header flag.
 */
package app.challenge3

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.Modifier
import app.challenge2.PreviousChallengeUi
import challengestate.ChallengeState
import style.Dimens

/** Лямбда для построения списка челленджей */
class ChallengeListContent(
    val state: ChallengeState,
    val expanded: Boolean,
    val onHeaderClick: () -> Unit,
    val onItemClick: (PreviousChallengeUi) -> Unit,
) : (LazyListScope) -> Unit {

    /**
     * Items are added in call order, so the active card always comes before the previous
     * challenges.
     */
    override fun invoke(lazyListScope: LazyListScope) {
        state.active?.let { active ->
            lazyListScope.item {
                ChallengeCard(
                    isActive = expanded,
                    challenge = active,
                    onClick = onHeaderClick,
                )
            }
        }
        val previous = state.previous
        // The spacer is added only when previous challenges exist, so an empty list leaves no gap
        // under the card.
        if (previous.isNotEmpty()) {
            lazyListScope.item {
                Spacer(Modifier.height(Dimens.smallContentGap))
            }
        }
        // With an empty list this adds no rows.
        lazyListScope.items(previous) { item ->
            ChallengeItemContent(
                isHeader = expanded,
                challenge = item,
                onClick = onItemClick,
            )
        }
    }
}
