/*
 * Renders a pinned inbox card as a full-width column with a solid rectangular background and 24dp
 * padding, showing the uppercased title above the description. A single isPreview flag passes from
 * GSPinnedContentCard into both private text helpers and switches all the colors together. In
 * preview the background is pale grey, the title black and the message teal. Otherwise the
 * background is azure, the title white and the message light grey. The preview function wraps a
 * sample pinned card in ThemedContainer with isPreview set to true.
 */
package com.gartedor.inbox.ui.view.model

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.style.AppTypography
import app.ui.style.Dimens
import app.ui.style.ThemeColors
import app.ui.style.ThemedContainer
import androidx.compose.material.Text
import androidx.compose.ui.graphics.Color

@Composable
fun GSPinnedContentCard(
        card: InboxUICard.PinnedCard,
        modifier: Modifier = Modifier,
        isPreview: Boolean
) {
    // Background comes before padding in the chain, so the 24dp inset lies inside the colored
    // area; swapping them would leave the padding uncolored.
    Column(modifier = modifier
            .fillMaxWidth()
            .background(
            color = if (isPreview) ThemeColors.paleGrey else ThemeColors.azure,
        shape = RectangleShape
    )
            .padding(24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start) {
        TitleText(card.title, isPreview)
        MessageText(card.description, isPreview)
    }
}

@Composable
private fun TitleText(text: String, isPreview: Boolean, modifier: Modifier = Modifier) {
    // Only the displayed text is uppercased and card.title is unchanged, so "Black Friday sale now
    // on!" shows as "BLACK FRIDAY SALE NOW ON!".
    Text(
        text = text.uppercase(),
        modifier = modifier,
        color = if (isPreview) Color.Black else Color.White,
        style = AppTypography.smallTypography.h5.copy(lineHeight = 16.8.sp)
    )
}

@Composable
private fun MessageText(text: String, isPreview: Boolean, modifier: Modifier = Modifier) {
    // The caller's modifier is extended rather than replaced, so the smallGap top spacing below
    // the title is always added.
    Text(
        text = text,
        modifier = modifier.padding(top = Dimens.smallGap.dp),
        color = if (isPreview) ThemeColors.teal else ThemeColors.lightGrey,
        style = AppTypography.smallTypography.body1,
    )
}

@Preview
@Composable
private fun PreviewTextAnnouncementContentCard() {
    ThemedContainer {
        GSPinnedContentCard(
            isPreview = true,
            card = InboxUICard.PinnedCard(
                id = "id",
                isRead = false,
                title = "Black Friday sale now on!",
                extras = emptyMap(),
                description = "Get up to 70% off selected lines, from seamless to lifting garms we got you."
            ),
            modifier = Modifier
        )
    }
}
