/*
 * Renders a loyalty benefits section in Jetpack Compose: a title and description, then a
 * horizontally scrolling row of tier cards. benefitsSection is the entry point and passes one
 * horizontal padding to the title, description and tier row so their edges line up. Each tier card
 * has a header with the upper-cased tier title and its qualifying points, a divider, a tier image,
 * and the tier's benefits. benefitRow draws each benefit as a tinted icon beside body text. All
 * text and tint colours are read from the current ContentWrapper provider.
 */
package benefits.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.gartedor.loyalty.onboarding.domain.model.Tier
import com.gartedor.loyalty.onboarding.domain.model.TieredBenefits
import app.compose.wrappers.ContentWrapper
import app.pill.TextComponents
import app.pill.TextModifier
import app.theme.ColorPalette
import app.theme.Spacing
import imagecomponent.ImageComponent
import com.gartedor.fitness.R

@Composable
internal fun benefitsSection(tieredBenefits: TieredBenefits, horizontalPadding: Dp) {
    Column {
        titleText(tieredBenefits.title, horizontalPadding)
        Spacer(modifier = Modifier.height(10.dp))
        descriptionText(tieredBenefits.description, horizontalPadding)
        Spacer(modifier = Modifier.height(Spacing.sectionGap))

        tierList(tieredBenefits.tiers, horizontalPadding)
    }
}

@Composable
private fun titleText(
    title: String,
    horizontalPadding: Dp,
) {
    TextComponents.headlineText(
        textModifier = TextModifier(
            modifier = Modifier.padding(horizontal = horizontalPadding),
            color = ContentWrapper.defaultProvider.current.text()
        ),
        text = title
    )
}

@Composable
private fun descriptionText(
    description: String,
    horizontalPadding: Dp,
) {
    TextComponents.bodyText(
        textModifier = TextModifier(
            modifier = Modifier.padding(horizontal = horizontalPadding),
            color = ContentWrapper.defaultProvider.current.text(),
        ),
        text = description
    )
}

@Composable
private fun tierList(tiers: List<Tier>, horizontalPadding: Dp) {
    // Padding comes after horizontalScroll, so it sits inside the scrolled content. At rest the
    // first card is inset by horizontalPadding, but cards can still scroll up to the screen edge.
    // Putting the padding first would clip the cards at the padded bounds instead.
    Row(
        modifier = Modifier
            .horizontalScroll(rememberScrollState())
            .padding(horizontal = horizontalPadding),
        horizontalArrangement = Arrangement.spacedBy(Spacing.tierGap)
    ) {
        tiers.forEach { tier ->
            tierItem(tier)
        }
    }
}

@Composable
private fun tierItem(tier: Tier) {
    // Each card's width is held between 256 and 368 dp. The background is applied before the
    // padding, so the grey rounded fill also covers the padded area.
    Column(
        modifier = Modifier
            .widthIn(256.dp, 368.dp)
            .background(ColorPalette.grey900, RoundedCornerShape(8.dp))
            .padding(Spacing.sectionGap)
    ) {
        Row {
            TextComponents.labelText(
                TextModifier(color = ContentWrapper.defaultProvider.current.text()),
                tier.title.uppercase()
            )
            // The weighted spacer takes the free width, which pushes the points label to the right
            // end of the header.
            Spacer(modifier = Modifier.weight(1f))
            TextComponents.labelText(
                TextModifier(color = ContentWrapper.defaultProvider.current.text()),
                tier.qualifyingPoints
            )
        }

        Spacer(modifier = Modifier.height(20.dp))
        // Thin translucent divider below the header row
        Box(modifier = Modifier.fillMaxWidth().height(1.dp).alpha(0.08f).background(Color.White))
        Spacer(modifier = Modifier.height(28.dp))
        // The tier is wrapped in a lambda that is remembered per tier. ImageComponent then gets
        // the same provider instance on every recomposition until tier changes.
        val tierProvider = remember(tier) { { tier } }
        ImageComponent(tierProvider, Modifier.size(102.dp))
        Spacer(modifier = Modifier.weight(1f))
        // A gap is added only before the second and later benefits, so three benefits get two
        // benefitGap spacers. An empty list draws nothing here.
        tier.benefits.forEachIndexed { index, tierBenefit ->
            if (index > 0) {
                Spacer(modifier = Modifier.height(Spacing.benefitGap))
            }
            benefitRow(tierBenefit.description)
        }
    }
}

@Composable
private fun benefitRow(description: String) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // The icon has an empty contentDescription. The SrcIn tint draws the drawable's shape in
        // the provider's tint colour.
        Image(
            painter = painterResource(R.drawable.icon_circle),
            contentDescription = "",
            modifier = Modifier.width(12.dp).height(9.dp),
            colorFilter = ColorFilter.tint(ContentWrapper.defaultProvider.current.tint(), BlendMode.SrcIn)
        )
        Spacer(modifier = Modifier.width(Spacing.iconGap))
        TextComponents.bodyText(
            TextModifier(color = ContentWrapper.defaultProvider.current.text()),
            description
        )
    }
}
