/*
 * Lays out the onboarding content as one centred column: a title, an optional description,
 * optional terms text, an enroll pill button and a tappable subtitle that dismisses. Text comes
 * from the state's content, and the button label and subtitle come from the screen resources.
 * Every tap is passed up through the callbacks. The state's subtype alone decides the button's
 * look and whether a subtitle tap is acted on.
 */
package benefits.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.pill.PillButton
import app.pill.PillState
import app.pill.TextComponents
import app.pill.TextProperties
import app.theme.SPACING_MEDIUM
import app.theme.SPACING_SECTION
import app.theme.SPACING_TEXT_HORIZONTAL
import app.theme.TextStyles
import app.theme.colors
import app.ui.widgets2.RichText
import app.ui.widgets2.RichTextLinkModifier
import benefits.model.OnboardingResources
import com.gartedor.loyalty.onboarding.presentation.viewmodel.LoyaltyOnboardingViewModel.ContentState

/**
 * Renders text through RichText so embedded links are bold and underlined in the body colour,
 * centred with horizontal padding. A tapped link's value goes to onLinkClick.
 */
@Composable
private fun LinkifiedText(
    text: String,
    onLinkClick: (String) -> Unit
) {
    val colorScheme = colors
    RichText(
        text = text,
        style = TextStyles.bodyMedium,
        color = colorScheme.onSurface,
        onClick = onLinkClick,
        linkModifier = RichTextLinkModifier(
            color = colorScheme.onSurface,
            isBold = true,
            isUnderlined = true
        ),
        properties = TextProperties(
            modifier = Modifier.padding(horizontal = SPACING_TEXT_HORIZONTAL),
            textAlign = TextAlign.Center
        )
    )
}

@Composable
internal fun OnboardingScreen(
    state: ContentState.OnboardingState,
    screenResources: OnboardingResources,
    modifier: Modifier = Modifier,
    onEnroll: () -> Unit = {},
    onDismiss: () -> Unit = {},
    onLinkClick: (String) -> Unit = {},
) {

    // LoadingState maps to LOADING and ReadyState to ENABLED. Any other OnboardingState subtype
    // falls to DISABLED, so a new subtype leaves the button inactive until it is mapped here.
    val pillState = when (state) {
        is ContentState.OnboardingState.LoadingState -> PillState.LOADING
        is ContentState.OnboardingState.ReadyState -> PillState.ENABLED
        else -> PillState.DISABLED
    }

    Box(modifier = modifier) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // Title
            TextComponents.titleText(
                properties = TextProperties(
                    color = colors.onSurface,
                    textAlign = TextAlign.Center,
                ),
                text = state.content.overviewTitle,
            )

            // Description
            if (state.content.overviewDescription.isNotBlank()) {
                // The spacer sits inside the check, so a blank description removes both the text
                // and its gap rather than leaving an empty section.
                Spacer(modifier = Modifier.height(SPACING_SECTION))
                LinkifiedText(
                    text = state.content.overviewDescription,
                    onLinkClick = onLinkClick,
                )
            }

            // Terms and Conditions
            if (state.content.termsAndConditionsLink.isNotBlank()) {
                // A blank terms text drops its gap in the same way.
                Spacer(modifier = Modifier.height(SPACING_SECTION))
                LinkifiedText(
                    text = state.content.termsAndConditionsLink,
                    onLinkClick = onLinkClick,
                )
            }

            // This gap is unconditional, so the button keeps its spacing even when the title is
            // the only text shown.
            Spacer(modifier = Modifier.height(SPACING_SECTION))

            // Enroll button
            PillButton(
                modifier = Modifier.padding(horizontal = SPACING_SECTION).fillMaxWidth(1f),
                state = pillState,
                label = screenResources.buttonLabel,
                onClick = onEnroll,
            )

            Spacer(modifier = Modifier.height(5.dp))

            // Subtitle, tappable to dismiss
            Box(
                modifier = Modifier
                    .padding(SPACING_MEDIUM)
                    .clickable { if (state !is ContentState.OnboardingState.LoadingState) onDismiss() }
            ) {
                // The tap target is the padded Box around the subtitle, not the text itself. Taps
                // are ignored while the state is LoadingState, so onDismiss only fires in other
                // states.
                TextComponents.subtitleText(
                    properties = TextProperties(color = colors.onSurface),
                    text = screenResources.subtitle,
                )
            }

            Spacer(modifier = Modifier.height(SPACING_MEDIUM))
        }
    }

}
