/*
 * Lays out an earning option as a titled column in which each earning method becomes a row made of
 * a rounded icon tile and a description. The public section drives the private row composable and
 * passes the same horizontal padding down, so the title and every row line up on the same inset.
 */
package benefits.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.compose.wrappers.ContentWrapper
import app.pill.TextComponents
import app.pill.TextModifier
import app.theme.ColorPalette
import app.theme.Spacing
import com.gartedor.loyalty.onboarding.domain.model.XpEarningOption
import imagecomponent.ImageComponent

object EarningOptionComposables {

    @Composable
    fun EarningOptionSection(
        earningOption: XpEarningOption,
        padding: Dp,
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            TextComponents.overlineText(
                textModifier = TextModifier(
                    modifier = Modifier.padding(horizontal = padding),
                    color = ContentWrapper.defaultProvider.current.textColor,
                ),
                text = earningOption.title,
            )
            // A medium spacer comes before every method, the first one included, so an option with
            // no methods shows only its title.
            earningOption.earningMethods.forEach { method ->
                Spacer(Modifier.height(Spacing.medium))
                EarningMethodRow(
                    iconUrl = method.icon,
                    description = method.description,
                    padding = padding,
                )
            }
        }
    }

    /**
     * Draws one method as a 64 dp dark tile with 8 dp corners holding a 32 dp centred icon, then a
     * small gap, then the description.
     */
    @Composable
    private fun EarningMethodRow(
        iconUrl: String,
        description: String,
        padding: Dp,
    ) {
        Row(
            modifier = Modifier.padding(horizontal = padding),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            Box(
                modifier = Modifier
                    .size(64.dp)
                    .background(ColorPalette.grey900, RoundedCornerShape(8.dp)),
                contentAlignment = Alignment.TopStart,
            ) {
                // The source lambda is remembered per URL, so recomposition reuses the same lambda
                // instance until the URL changes.
                ImageComponent(
                    src = remember(iconUrl) { { iconUrl } },
                    modifier = Modifier
                        .size(32.dp)
                        .align(Alignment.Center),
                )
            }
            Spacer(Modifier.width(Spacing.small))
            // This align is the RowScope modifier, so the text sits at the vertical centre of the
            // 64 dp row even though the row aligns its children to the top.
            TextComponents.headlineText(
                textModifier = TextModifier(
                    color = ContentWrapper.defaultProvider.current.textColor,
                    modifier = Modifier.align(Alignment.CenterVertically),
                ),
                text = description,
            )
        }
    }
}
