/*
 * Draws a full-width white header with a centered title and a back icon pinned to the start edge,
 * both layered in one padded Box. The caller's modifier comes first in the chain, ahead of the
 * fixed width, background and padding.
 */
package app.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import app.theme.Dimens
import app.compose.wrappers.ContentWrapper
import app.pill.TextComponents
import app.pill.TextModifier
import app.ui.compose.ScreenResources
import com.gartedor.fitness.R

@Composable
fun TopBar(screenResources: ScreenResources, onBackClick: () -> Unit, modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .fillMaxWidth(1.0f)
            .background(Color.White)
            .padding(horizontal = Dimens.topBarHorizontalPadding, vertical = Dimens.topBarVerticalPadding)
    ) {
        // At 75% width and centered, the title leaves 12.5% free on each side, where the
        // start-aligned icon sits.
        TextComponents.titleText(
            TextModifier(
                modifier = Modifier.fillMaxWidth(0.75f).align(Alignment.Center),
                color = ContentWrapper.colorScheme().onSurfaceVariant(),
                textAlign = TextAlign.Center
            ),
            screenResources.titleText
        )
        // Only the icon is clickable, and "Back" is the label accessibility services read for it.
        androidx.compose.material3.Icon(
            painter = painterResource(id = R.drawable.ic_x_white),
            contentDescription = "Back",
            modifier = Modifier.align(Alignment.CenterStart).clickable { onBackClick() }
        )
    }
}
