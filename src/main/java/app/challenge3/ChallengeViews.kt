/*
 * Draws the cards of the previous-challenge list. ChallengeItem builds a shadowed, clickable
 * rounded Surface. Inside it, a Box puts a faint full-width icon from ChallengeIcon under a column
 * of text: the date range, two string resources, and an optional ColorDotRow built from the item's
 * aura. One selected flag picks every colour pair and the icon's dark-mode tint, so it switches
 * the whole card's palette at once.
 */
package app.challenge3

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.challenge2.PreviousChallengeUi
import style.Dimens
import app.ui.style.AppTypography
import app.ui.style.ThemeColors
import app.theme.TextStyles
import components.GroupPreview as ColorDotRow

/**
 * The image fills the available width and its height follows the aspect ratio. It is pinned to the
 * top-start corner and tinted one flat colour: dark grey in dark mode, otherwise black at 4
 * percent alpha.
 */
@Composable
fun ChallengeIcon(isDarkMode: Boolean, modifier: Modifier = Modifier) {
    // The caller's modifier is chained after the built-in size modifiers, so its entries apply on
    // top of them.
    Image(
        painter = painterResource(2131231575),
        contentDescription = "",
        modifier = Modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .then(modifier),
        alignment = Alignment.TopStart,
        contentScale = ContentScale.FillWidth,
        colorFilter = ColorFilter.tint(
            if (isDarkMode) {
                Color(0xFF222222)
            } else {
                Color.Black.copy(alpha = 0.04f)
            }
        )
    )
}

@Composable
fun ChallengeItem(
    selected: Boolean,
    challenge: PreviousChallengeUi,
    onClick: () -> Unit
) {
    // Keyed on challenge, the aura is read again only when a different challenge (by equality) is
    // passed. Recompositions with the same challenge reuse the cached value.
    val dots = remember(challenge) { challenge.aura }

    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(horizontal = 16.dp)
            .shadow(
                16.dp,
                ambientColor = ThemeColors.shadowAmbient,
                spotColor = ThemeColors.shadowSpot
            )
            .clickable(onClick = onClick),
        shape = RoundedCornerShape(Dimens.spacing),
        color = if (selected) {
            ThemeColors.cardSelected
        } else {
            ThemeColors.cardDefault
        }
    )  {
        // Later children of a Box draw over earlier ones, so the icon sits behind the text column.
        Box(modifier = Modifier.wrapContentHeight()) {
            ChallengeIcon(
                isDarkMode = selected,
                modifier = Modifier.align(Alignment.TopStart)
            )
            Column(modifier = Modifier.padding(Dimens.spacing)) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Column(
                        modifier = Modifier
                            .wrapContentWidth()
                            .align(Alignment.Top)
                    ) {
                        // Joins the two preformatted dates with an en dash, for example "start –
                        // end".
                        Text(
                            text = "${challenge.formattedStartDate} – ${challenge.formattedEndDate}",
                            color = if (selected) {
                                ThemeColors.pink
                            } else {
                                ThemeColors.accent
                            },
                            style = TextStyles.titleSmall
                        )
                        Spacer(Modifier.height(6.dp))
                        Text(
                            text = stringResource(2132017766),
                            color = if (selected) {
                                ThemeColors.surfaceLight
                            } else {
                                ThemeColors.accentLight
                            },
                            style = TextStyles.bodySmall
                        )
                    }
                    // The dot row is shown only with at least two entries
                    if (dots.colors.size >= 2) {
                        // The dot row gets a fixed 40 dp square, and SpaceBetween pushes it to the
                        // far end, opposite the text column.
                        ColorDotRow(Modifier.size(40.dp), dots.colors, dots.hashCode)
                    }
                }
                Spacer(Modifier.height(Dimens.spacing))
                // Uses the same selected/unselected colour pair as the date line.
                Text(
                    text = stringResource(2132017338),
                    color = if (selected) {
                       ThemeColors.pink
                    } else {
                        ThemeColors.accent
                    },
                    style = TextStyles.titleSmall
                )
            }
        }
    }
    // This spacer is a sibling of the Surface, so inside the LazyColumn items block it lands in
    // the same item. Every card, the last one included, gets itemSpacing below it.
    Spacer(Modifier.height(Dimens.itemSpacing))
}
