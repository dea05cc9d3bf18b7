/*
 * Lays out a scrollable preview of the app's text styles, theme colours and button styles: six
 * heading styles, four body weights, one label for each listed ThemeColors entry, and a primary
 * and a secondary button. The caller supplies the ScrollState, so the scroll position is owned and
 * kept outside this composable. Nothing here reads or changes app state, and both buttons have
 * empty click handlers.
 */
package app.ui.main

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui.style.ThemeColors

@Composable
fun TypographySampleScreen(scrollState: ScrollState) {
    // The padding comes after verticalScroll in the chain, so the 8 dp side margins sit inside the
    // scrolling area and move with the content.
    Column(
        modifier = Modifier
            .verticalScroll(scrollState)
            .fillMaxSize()
            .padding(
                horizontal = 8.dp
            )
    ) {
        // Each heading uses the matching typography slot of the enclosing MaterialTheme, so the
        // sample shows whatever sizes that theme defines.
        Text(
            text = "Some Text - H1",
            style = MaterialTheme.typography.h1
        )
        Text(
            text = "Some Text - H2",
            style = MaterialTheme.typography.h2
        )
        Text(
            text = "Some Text - H3",
            style = MaterialTheme.typography.h3
        )
        Text(
            text = "Some Text - H4",
            style = MaterialTheme.typography.h4
        )
        Text(
            text = "Some Text - H5",
            style = MaterialTheme.typography.h5
        )
        Text(
            text = "Some Text - H6",
            style = MaterialTheme.typography.h6
        )
        // All four body lines share body1. An explicit fontWeight overrides the style's own
        // weight, and the regular line keeps whatever weight body1 already has.
        Text(
            text = "Some Text - Body - Bold",
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.body1
        )
        Text(
            text = "Some Text - Body - Semi Bold",
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.body1
        )
        Text(
            text = "Some Text - Body - Regular",
            style = MaterialTheme.typography.body1
        )
        Text(
            text = "Some Text - Body - Light",
            fontWeight = FontWeight.Light,
            style = MaterialTheme.typography.body1
        )

        // Each call pairs a ThemeColors value with its name as the label text, running through the
        // black, blue, white, grey, error and warning entries.
        ColoredTextLabel(
            textColor = ThemeColors.blackA,
            text = "AcmeBlackA"
        )
        ColoredTextLabel(
            textColor = ThemeColors.blackB,
            text = "AcmeBlackB"
        )
        ColoredTextLabel(
            textColor = ThemeColors.blueA,
            text = "AcmeBlueA"
        )
        ColoredTextLabel(
            textColor = ThemeColors.blueB,
            text = "AcmeBlueB"
        )
        ColoredTextLabel(
            textColor = ThemeColors.white,
            text = "AcmeWhite"
        )
        ColoredTextLabel(
            textColor = ThemeColors.greyA,
            text = "AcmeGreyA"
        )
        ColoredTextLabel(
            textColor = ThemeColors.greyB,
            text = "AcmeGreyB"
        )
        ColoredTextLabel(
            textColor = ThemeColors.greyC,
            text = "AcmeGreyC"
        )
        ColoredTextLabel(
            textColor = ThemeColors.greyD,
            text = "AcmeGreyD"
        )
        ColoredTextLabel(
            textColor = ThemeColors.greyE,
            text = "AcmeGreyE"
        )
        ColoredTextLabel(
            textColor = ThemeColors.greyF,
            text = "AcmeGreyF"
        )
        ColoredTextLabel(
            textColor = ThemeColors.greyG,
            text = "AcmeGreyG"
        )
        ColoredTextLabel(
            textColor = ThemeColors.error,
            text = "AcmeError"
        )
        ColoredTextLabel(
            textColor = ThemeColors.warning,
            text = "AcmeWarning"
        )

        // The first button uses the default button colours, which Material takes from the theme's
        // primary colour.
        Button(
            onClick = {},
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.CenterHorizontally)
        ) {
            Text(text = "Some Text")
        }
        // The 8 dp spacers separate the two buttons and leave a gap below the last one at the end
        // of the scroll.
        Spacer(modifier = Modifier.height(8.dp))
        // The second button swaps in the theme's secondary and onSecondary colours, so both
        // colourings appear one below the other.
        Button(
            onClick = {},
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.CenterHorizontally),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = MaterialTheme.colors.secondary,
                contentColor = MaterialTheme.colors.onSecondary
            )
        ) {
            Text(text = "Some Text")
        }
        Spacer(modifier = Modifier.height(8.dp))
    }
}
