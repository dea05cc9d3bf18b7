/*
 * Renders an inbox regular card as a swipe-to-dismiss row. The dismiss state decides whether a
 * swipe ends in removal and calls the dismiss callback. Inside it, the row lays out the image,
 * then the title, message and pluralized age. isActiveBin switches the background and text colors
 * together.
 */
package com.gartedor.inbox.ui.view.model

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.DismissDirection
import androidx.compose.material.DismissValue
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SwipeToDismiss
import androidx.compose.material.Text
import androidx.compose.material.rememberDismissState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.unit.dp
import app.ui.style.AppTypography
import app.ui.style.ThemeColors
import coil.compose.rememberAsyncImagePainter

/**
 * A regular inbox card: its image (or [placeholderRes] while there is none), title, message and
 * age. A tap reports the card to [onCardClick]; swiping it away to the start reports it to
 * [onCardDismiss]. [isActiveBin] draws it light on the black screen.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun LazyItemScope.GSRegularContentCard(
    card: InboxUICard.RegularCard,
    @DrawableRes placeholderRes: Int,
    onCardClick: (InboxUICard) -> Unit,
    onCardDismiss: (InboxUICard) -> Unit,
    modifier: Modifier = Modifier,
    isActiveBin: Boolean,
) {
    // confirmStateChange runs when a swipe would settle on a new value. Only DismissedToStart is
    // accepted and reported to onCardDismiss. Any other value returns false, so the card springs
    // back and no callback fires.
    val dismissState = rememberDismissState(confirmStateChange = { value ->
        if (value == DismissValue.DismissedToStart) onCardDismiss(card)
        value == DismissValue.DismissedToStart
    })
    // The age line picks its own color below, so only the title and message use textColor.
    val textColor = if (isActiveBin) ThemeColors.lightPink else ThemeColors.black
    // Only EndToStart swipes are enabled, which matches the single value the dismiss check
    // accepts.
    SwipeToDismiss(
        state = dismissState,
        modifier = modifier,
        directions = setOf(DismissDirection.EndToStart),
        background = { RegularContentCardDismissBackground() },
    ) {
        // The click target is the whole row, padding included, since clickable comes before
        // padding in the chain.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(if (isActiveBin) Color.Black else Color.White, RectangleShape)
                .clickable { onCardClick(card) }
                .padding(16.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // With an empty imageUrl the local placeholder is drawn directly and nothing is
            // loaded. Otherwise Coil loads the URL and shows the placeholder while loading.
            Image(
                painter = if (card.imageUrl.isEmpty()) {
                    painterResource(placeholderRes)
                } else {
                    rememberAsyncImagePainter(card.imageUrl, placeholder = painterResource(placeholderRes), contentScale = ContentScale.Crop)
                },
                contentDescription = null,
                contentScale = ContentScale.Crop,
                modifier = Modifier.size(48.dp),
            )
            Spacer(Modifier.width(16.dp))
            Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                Text(card.title, color = textColor, style = AppTypography.smallTypography.subtitle1)
                Text(card.description, color = textColor, style = AppTypography.smallTypography.body1)
                // The age value is passed both to choose the plural form and as its format
                // argument. For example, a value of 3 picks the "other" form and fills it with 3.
                Text(
                    pluralStringResource(card.creationDate.stringResId, card.creationDate.value, card.creationDate.value),
                    color = if (isActiveBin) ThemeColors.lightPink else ThemeColors.lightBlue,
                    style = AppTypography.smallTypography.caption,
                )
            }
        }
    }
}

/** What shows behind a card while it is swiped away. */
@Composable
fun RowScope.RegularContentCardDismissBackground() {
    // Fills the whole swipe area with light blue behind the moving row.
    Spacer(
        Modifier
            .fillMaxSize()
            .background(ThemeColors.lightBlue, RectangleShape)
    )
}
