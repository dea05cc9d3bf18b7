/*
 * Shows the loyalty overview driven by the view model's state flow: a spinner while loading, a
 * scrolling page of header video, benefits and an opt-in or opt-out control once content arrives,
 * and a call to the back callback on failure. One-shot view model events are collected in a
 * launched effect and either raise the error flag or go straight to the main screen. Two local
 * flags decide whether the error or opt-out confirm dialog is drawn over whatever state is
 * showing. A second overload builds the screen texts from an OverviewContent and string resources,
 * and ActionButton draws the icon-and-text opt-out button.
 */
package app.ui.compose

import resources.ScreenResources
import resources.DialogTexts
import overviewcontent.OverviewContent
import com.gartedor.fitness.R
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.compose.wrappers.LocalColorScheme
import app.pill.PillButton
import app.pill.PillState
import app.pill.TextComponents
import app.pill.TextModifier
import app.theme.DarkColors
import app.theme.Dimens
import app.ui.widgets2.showConfirmDialog
import benefits.ui.BenefitsContent
import benefits.ui.LoyaltyVideoPlayer
import com.gartedor.loyalty.overview.presentation.viewmodel.LoyaltyOverviewViewModel
import com.gartedor.loyalty.overview.presentation.viewmodel.LoyaltyOverviewViewModel.ViewEvent
import com.gartedor.loyalty.overview.presentation.viewmodel.LoyaltyOverviewViewModel.ViewState
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@Composable
internal fun LoyaltyOverviewScreen(
    viewModel: LoyaltyOverviewViewModel,
    screenResources: ScreenResources,
    onNavigateBack: () -> Unit,
    onNavigateToLink: (String) -> Unit,
    onNavigateToMain: () -> Unit
) {
    // Collection follows the lifecycle, so state updates are only gathered while the lifecycle is
    // at least started; each new state recomposes the when below.
    val viewState by viewModel.stateDelegate.stateFlow().collectAsStateWithLifecycle()

    // Plain remember keeps these flags across recompositions but not across a configuration
    // change, so an open dialog is lost on rotation.
    val showError = remember { mutableStateOf(false) }
    val showOptOut = remember { mutableStateOf(false) }

    // One scroll state is shared by the scrolling Column and the header offset, which keeps the
    // header's movement tied to the page scroll.
    val scrollState = rememberScrollState()
    val density = LocalDensity.current

    // Vertical offset of the header media, derived from the scroll position
    val percentScrolled = remember { derivedStateOf { with(density) { (scrollState.value / 2).toDp() } } }


    // Keyed on Unit, the collection starts once when the screen enters composition and is
    // cancelled with the effect's scope when it leaves.
    LaunchedEffect(Unit) {
        viewModel.eventDelegate.events.onEach { event ->
            when (event) {
                // Only raises the flag; the dialog itself is drawn further down on the next
                // recomposition.
                ViewEvent.DisplayError -> {
                    showError.value = true
                }

                ViewEvent.NavigateToMain -> {
                    onNavigateToMain.invoke()
                }
            }
        }.launchIn(this)
    }



    // The delegated viewState is read once here; each branch decides what occupies the whole
    // screen.
    when (viewState) {
        ViewState.Loading -> {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(DarkColors.textColor),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator(
                    modifier = Modifier.size(50.dp),
                    color = Color.White
                )
            }

        }

        // No UI is drawn for this state; the back callback is invoked from composition and runs
        // again on every recomposition that still sees Failure.
        ViewState.Failure -> onNavigateBack()
        is ViewState.Content -> {
            // An explicit cast is needed because a property read through a delegate cannot be
            // smart cast after the is check.
            val content = (viewState as ViewState.Content)

            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(DarkColors.textColor),
                contentAlignment = Alignment.TopStart
            ) {
                Column(
                    modifier = Modifier
                        .verticalScroll(scrollState),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {

                    Box {
                        // The offset is applied after aspectRatio, so the video keeps its 0.8
                        // width-to-height box while being shifted down inside it.
                        LoyaltyVideoPlayer(
                            url = content.content.clubMediaUrl,
                            modifier = Modifier.aspectRatio(0.8f).offset(0.dp, percentScrolled.value),

                        )



                        // Declared after the video in the same Box, so it is drawn on top of it at
                        // the top centre.
                        TopBar(
                            screenResources = screenResources,
                            onBackClick = onNavigateBack,
                            modifier = Modifier.align(Alignment.TopCenter)
                        )
                    }


                    BenefitsContent(
                        clubContent = content.content,
                        onNavigateToLink = onNavigateToLink,
                        modifier = Modifier.padding(bottom = if (content.isOptedIn) 0.dp else Dimens.Large)
                    )

                    // Terms and conditions are shown only to users who have not opted in yet, with
                    // link clicks routed to the same link callback as the benefits.
                    if (!content.isOptedIn) AgreementText(
                        agreementText = content.content.termsAndConditionsLink,
                        onLinkClick = onNavigateToLink
                    )

                    // The opt-out button does not call the view model itself; it only opens the
                    // confirm dialog, which makes the call.
                    if (content.isOptedIn) {
                        ActionButton(
                            text = screenResources.optOutText,
                            onClick = {
                                showOptOut.value = true
                        })
                    } else {
                        Spacer(modifier = Modifier.height(Dimens.Medium))

                        // Always enabled; the outcome of opting in comes back through a new state
                        // or a DisplayError event rather than through this click.
                        PillButton(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(start = Dimens.Medium, end = Dimens.Medium, bottom = 50.dp),
                            state = PillState.ENABLED,
                            text = screenResources.optInText,
                            onClick = {
                                viewModel.onOptInClicked()
                            }
                        )
                    }


                }
            }
        }

        // Idle draws nothing, though the dialogs below can still appear.
        ViewState.Idle -> {}
    }


    // Both buttons close the dialog; only the positive one also leaves for the main screen.
    if (showError.value) {
        showConfirmDialog(
            title = screenResources.errorDialog.title,
            message = screenResources.errorDialog.message,
            positiveButtonText = screenResources.errorDialog.positive,
            negativeButtonText = screenResources.errorDialog.negative,
            onNegativeButtonClick = {
                showError.value = false
            },
            onPositiveButtonClick = {
                showError.value = false
                onNavigateToMain.invoke()
            })
    }

    // Choosing the negative button clears the flag before asking the view model to opt out, while
    // the positive button closes the dialog and goes to the main screen without opting out.
    if (showOptOut.value) {
        showConfirmDialog(
            title = screenResources.optOutDialog.title,
            message = screenResources.optOutDialog.message,
            positiveButtonText = screenResources.optOutDialog.positive,
            negativeButtonText = screenResources.optOutDialog.negative,
            onNegativeButtonClick = {
                showOptOut.value = false
                viewModel.onOptOutClicked()
            },
            onPositiveButtonClick = {
                showOptOut.value = false
                onNavigateToMain.invoke()
            })
    }
}

/**
 * The overview screen for the fragment's content: back to closeAction, links to onCtaClick, leaving
 * for the main screen to onShowMain.
 */
@Composable
internal fun LoyaltyOverviewScreen(
    viewModel: LoyaltyOverviewViewModel,
    content: OverviewContent,
    closeAction: () -> Unit,
    onCtaClick: (String) -> Unit,
    onShowMain: () -> Unit,
) {
    // These two strings are resolved once and reused across several DialogTexts, so the opt-out
    // text is the same on the button, the dialog title and the dialog's negative button.
    val optOutText = stringResource(R.string.loyalty_opt_out)
    val cancel = stringResource(R.string.cancel)
    LoyaltyOverviewScreen(
        viewModel = viewModel,
        screenResources = ScreenResources(
            titleText = content.title,
            optInText = content.buttonText,
            optOutText = optOutText,
            errorDialog = DialogTexts(content.title, stringResource(R.string.generic_error_message), stringResource(R.string.ok), cancel),
            // The negative button opts out (see the dialog below), so it carries the opt-out text.
            optOutDialog = DialogTexts(optOutText, stringResource(R.string.loyalty_opt_out_message), cancel, optOutText),
        ),
        onNavigateBack = closeAction,
        onNavigateToLink = onCtaClick,
        onNavigateToMain = onShowMain,
    )
}

/**
 * Draws a text button with a cancel icon and a small gap before the text, tinted with the current
 * scheme's onBackground colour.
 */
@Composable
fun ActionButton(modifier: Modifier = Modifier, text: String, onClick: () -> Unit) {
    androidx.compose.material.TextButton(
        onClick = {
            onClick()
        },
        modifier = modifier
    ) {
        androidx.compose.foundation.layout.Row(
            verticalAlignment = androidx.compose.ui.Alignment.CenterVertically
        ) {
            androidx.compose.foundation.Image(
                painter = androidx.compose.ui.res.painterResource(id = app.styling.resources.R.drawable.cancel_circle_icon),
                contentDescription = null
            )
            // The caller's modifier is reused here and extended with the width, so anything passed
            // in applies both to the button and to this spacer.
            androidx.compose.foundation.layout.Spacer(modifier = modifier.width(app.theme.Dimens.Small))

            val colorScheme = LocalColorScheme.current
            // Colour comes from the ambient colour scheme at composition time, so the text follows
            // whatever scheme encloses the button.
            TextComponents.bodySmallText(
                TextModifier(
                    color = colorScheme.onBackground
                ),
                text
            )
        }
    }
}
