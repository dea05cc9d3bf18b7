/*
 * Holds three composable lambdas as fixed values. One draws the regular content card's dismiss
 * background. The other two each render GSRegularContentCard inside a lazy list item, using
 * hard-coded sample card data and handlers that do nothing. Those two differ only in the title:
 * the first repeats its sentence twice, so it shows a long headline next to a short one over the
 * same body text.
 */
package com.gartedor.inbox.ui.view.model

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import E.B0_2

object ComposableSingletonsGSRegularContentCardKt {
    // Background shown behind a card while it is being swiped away
    val lambda1: @Composable B0_2.() -> Unit = {
        RegularContentCardDismissBackground()
    }

    /**
     * The LazyItemScope receiver is passed on as GSRegularContentCard's first argument.
     */
    val lambda2: @Composable LazyItemScope.() -> Unit = {
        val card: InboxUICard.RegularCard = InboxUICard.RegularCard(
            "id",
            true,
            emptyMap(),
            "Black Friday sale now on! Black Friday sale now on!",
            "Get up to 70% off selected lines, from seamless to lifting garms we got you.",
            ContentCardCreationDate(2, 0x7f120017),
            ""
        )
        val resId: Int = 0x7f080366
        val onCardClick: (InboxUICard) -> Unit = {}
        val onCardDismiss: (InboxUICard) -> Unit = {}
        GSRegularContentCard(
            this,
            card,
            resId,
            onCardClick,
            onCardDismiss,
            Modifier,
            false
        )
    }

    val lambda3: @Composable LazyItemScope.() -> Unit = {
        val card: InboxUICard.RegularCard = InboxUICard.RegularCard(
            "id",
            true,
            emptyMap(),
            "Black Friday sale now on!",
            "Get up to 70% off selected lines, from seamless to lifting garms we got you.",
            ContentCardCreationDate(2, 0x7f120017),
            ""
        )
        val resId: Int = 0x7f080366
        val onCardClick: (InboxUICard) -> Unit = {}
        val onCardDismiss: (InboxUICard) -> Unit = {}
        GSRegularContentCard(
            this,
            card,
            resId,
            onCardClick,
            onCardDismiss,
            Modifier,
            false
        )
    }
}
