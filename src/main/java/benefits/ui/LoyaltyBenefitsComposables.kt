/*
 * Builds the loyalty benefits column: a welcome title, a description whose links go to the click
 * callback, then optional earning-option and tiered-benefits sections. The object's public
 * function stacks these helpers in that order, and a top-level wrapper forwards to it unchanged.
 * One shared padding value keeps every part aligned.
 */
package benefits.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.compose.wrappers.ContentWrapper
import app.pill.TextComponents
import app.pill.TextModifier
import app.theme.Spacing
import app.theme.TextStyles
import app.ui.widgets2.RichText
import app.ui.widgets2.RichTextLinkModifier
import com.gartedor.loyalty.onboarding.domain.model.LoyaltyOnboardingContent

object LoyaltyBenefitsComposables {
    /**
     * Shared horizontal inset for the title, the linked text and both optional sections, so
     * changing it moves them all together.
     */
    val padding = Spacing.medium

    /**
     * Renders the text with bold, underlined links in the theme text colour; tapping a link passes
     * its string to onLinkClick.
     */
    @Composable
    private fun LinkedDescription(text: String, onLinkClick: (String) -> Unit) {
        RichText(
            text = text,
            style = TextStyles.labelSmall,
            color = ContentWrapper.defaultProvider.current.textColor,
            linkModifier = RichTextLinkModifier(
                isBold = true,
                color = ContentWrapper.defaultProvider.current.textColor,
                isUnderlined = true
            ),
            onNavigate = onLinkClick,
            textParams = TextModifier(
                modifier = Modifier.padding(horizontal = padding)
            )
        )
    }

    @Composable
    private fun SectionTitle(text: String) {
        TextComponents.overlineText(
            textModifier = TextModifier(
                modifier = Modifier.padding(horizontal = padding),
                color = ContentWrapper.defaultProvider.current.textColor
            ),
            text = text
        )
    }

    @Composable
    fun BenefitsContent(
        benefits: LoyaltyOnboardingContent,
        onLinkClick: (String) -> Unit,
        modifier: Modifier = Modifier
    ) {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The title and description are always shown with a medium gap between them, while
            // each optional section gets a large gap above it.
            SectionTitle(text = benefits.clubWelcomeTitle)
            Spacer(Modifier.height(Spacing.medium))
            LinkedDescription(text = benefits.clubWelcomeDescription, onLinkClick)
            // Each optional section is skipped when its content is null, and its large spacer goes
            // with it, so no empty gap is left.
            benefits.earningOption?.also {
                Spacer(Modifier.height(Spacing.large))
                EarningOptionComposables.EarningOptionSection(
                    earningOption = it,
                    padding = padding,
                )
            }

            benefits.tieredBenefits?.also {
                Spacer(Modifier.height(Spacing.large))
                benefitsSection(
                    tieredBenefits = it,
                    horizontalPadding = padding,
                )
            }
        }
    }
}

/** The club's benefits for a screen that names the content clubContent. */
@Composable
fun BenefitsContent(
    clubContent: LoyaltyOnboardingContent,
    onNavigateToLink: (String) -> Unit,
    modifier: Modifier = Modifier
) = LoyaltyBenefitsComposables.BenefitsContent(clubContent, onNavigateToLink, modifier)
