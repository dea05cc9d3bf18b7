/*
 * Renders the loyalty onboarding flow from the ViewModel's state and maps its events and dialog
 * choices back to ViewModel calls and navigation callbacks. A transparent header is laid out first
 * and reports a height. Until that height arrives, only the header is composed. After it arrives,
 * the screen adds the video, the scrolling column (a spacer followed by the visible content) and
 * an overlaid join button. When a benefits state arrives, the visible content fades out, the
 * spacer springs toward a fixed height and the button slides in. The second overload builds
 * ScreenResources from an OnboardingContent and then delegates to the first.
 */
package benefits.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.isSpecified
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.gartedor.loyalty.onboarding.presentation.viewmodel.LoyaltyOnboardingViewModel
import com.gartedor.loyalty.onboarding.presentation.viewmodel.LoyaltyOnboardingViewModel.ViewEvent
import com.gartedor.loyalty.onboarding.presentation.viewmodel.LoyaltyOnboardingViewModel.ViewState.ContentState
import app.ui.widgets2.showConfirmDialog
import app.pill.PillButton
import app.pill.PillState
import app.theme.DarkColors
import app.theme.screenHorizontalPadding
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import benefits.resources.ScreenResources
import androidx.compose.foundation.clickable
import androidx.compose.material3.Text
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.theme.Dimens
import app.theme.TextStyles
import app.ui.widgets2.RichText
import benefits.resources.DialogResources
import com.gartedor.fitness.R
import com.gartedor.loyalty.onboarding.domain.model.LoyaltyOnboardingContent
import com.gartedor.loyalty.onboarding.domain.model.TieredBenefits
import loyaltycontent.OnboardingContent
import loyaltycontent.OnboardingSection

/**
 * Target height in dp for the spacer above the scrolling content; the spacer starts at the
 * header's reported height, so a header of 40dp makes it spring from 40 to 100 and push the
 * content down by 60dp.
 */
private const val ANIMATION_BOUND = 100f
/**
 * Low stiffness makes both the spacer spring and the button slide settle slowly; a damping ratio
 * below 1 lets them overshoot slightly before settling.
 */
private const val STIFFNESS = 20f
private const val DAMPING_RATIO = 0.75f

@Composable
internal fun LoyaltyOnboardingScreen(
    viewModel: LoyaltyOnboardingViewModel,
    screenResources: ScreenResources,
    onNavigateToLink: (String) -> Unit,
    onNavigateToMain: () -> Unit,
) {
    // Collection stops while the lifecycle is below STARTED, so state changes made in the
    // background show up on return.
    val viewState by viewModel.viewState.collectAsStateWithLifecycle()
    // Set to true only when a benefits state arrives and never set back in this code; it both
    // fades the content out and reveals the bottom button.
    var showPlusPlaceholder by remember { mutableStateOf(false) }

    // Control visibility of the default and not loading dialogs
    val showDefaultDialog = remember { mutableStateOf(false) }
    val showNotLoadingDialog = remember { mutableStateOf(false) }
    val density = LocalDensity.current
    val scope = rememberCoroutineScope()
    // Holds Dp.Unspecified until the header's callback reports a height; that switch gates the
    // whole visible layer below.
    val imageHeight = remember { mutableStateOf(Dp.Unspecified) }
    val scrollState = rememberScrollState()
    // Moves the video along with the scrolled content
    val imageOffset = remember { derivedStateOf { with(density) { -scrollState.value.toDp() } } }
    // Plain local, not remembered: it is null until the header has been measured and is reassigned
    // on each composition after that, so the effect below also restarts once the header has been
    // measured.
    var contentOffsetValue: Animatable<Float, AnimationVector1D>? = null
    // Goes from 1 to 0 over 500 ms once the placeholder flag flips; only the OnboardingScreen copy
    // uses it, so BenefitsList stays fully visible.
    val contentAlpha by animateFloatAsState(
        targetValue = if (showPlusPlaceholder) 0f else 1f,
        animationSpec = tween(durationMillis = 500),
        label = "onboardingContentAlpha"
    )

    // Collect events from the ViewModel
    LaunchedEffect(Unit) {
        // launchIn(this) ties collection to the effect's scope, so it stops when this composable
        // leaves and is started only once because the key is Unit.
        viewModel.viewEvent.onEach { event ->
            when (event) {
                ViewEvent.DisplayErrorEvent -> {
                    // The positive button of this dialog calls onShown again, so it works as a
                    // retry.
                    showDefaultDialog.value = true
                }
                ViewEvent.NavigateToMainEvent -> onNavigateToMain()
            }
        }.launchIn(this)
    }
    // Restarting on the measured flag matters: before measurement contentOffsetValue is null and
    // the ?. call below skips the animation, so the effect must run again once the Animatable
    // exists.
    LaunchedEffect(viewState, imageHeight.value.isSpecified) {
        if (viewState is ContentState.BenefitsState) {
            showPlusPlaceholder = true

            // Uses the remembered scope rather than the effect's, so a later state emission that
            // restarts this effect does not cancel a spring already running.
            scope.launch {
                // A second animateTo on the same Animatable interrupts the running one and
                // continues from the current value.
                contentOffsetValue?.animateTo(
                    targetValue = ANIMATION_BOUND,
                    animationSpec = spring(
                        dampingRatio = DAMPING_RATIO,
                        stiffness = STIFFNESS
                    )
                )
            }
        }
    }
    // States that are not ContentState compose nothing here, but the dialogs below can still
    // appear.
    val data = viewState as? ContentState
    if (data != null) {
        // Main content container
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(DarkColors.textColor)
        ) {
            // Invisible header that measures where the content starts
            LoyaltyOnboardingHeader(
                contentState = data,
                screenResources = screenResources,
                onGlobalPosition = {
                    imageHeight.value = it
                }
            )

            // Unspecified means the header has not reported its size yet; nothing below is composed
            // until it does.
            if (imageHeight.value.isSpecified) {
                // Keyed on nothing, so it starts from the first measured height and
                // ignores later changes to that height.
                contentOffsetValue = remember { Animatable(imageHeight.value.value) }

                // Width comes from the parent; a 360dp wide screen gives a 450dp tall video
                // because of the 0.8 ratio, and imageOffset moves it up by exactly the scrolled
                // distance.
                LoyaltyVideoPlayer(
                    url = data.getContent().clubMediaUrl,
                    modifier = Modifier
                        .aspectRatio(0.8f)
                        .offset(x = 0.dp, y = imageOffset.value)
                )

                // Spacer height is read from the Animatable during composition, so each animation
                // frame recomposes this column.
                Column(
                    modifier = Modifier.verticalScroll(scrollState)
                ) {
                    // The non-null assertion relies on the assignment a few lines above in this
                    // same branch.
                    Spacer(
                        modifier = Modifier.height(contentOffsetValue!!.value.dp)
                    )
                    // Primary calls onShown; secondary only opens the not-loading dialog, whose
                    // positive button decides whether to dismiss.
                    OnboardingScreen(
                        contentState = data,
                        screenResources = screenResources,
                        modifier = Modifier.alpha(contentAlpha),
                        onPrimary = {
                            viewModel.onShown()
                        },
                        onSecondary = {
                            showNotLoadingDialog.value = true
                        },
                        onNavigate = onNavigateToLink
                    )
                    // Only the benefits state adds the list; other content states end the column
                    // after the onboarding copy.
                    val benefitsState = viewState as? ContentState.BenefitsState
                    if (benefitsState != null) {
                        // The 130dp bottom padding lets the last items scroll clear of the button
                        // overlaid at the bottom with its own 50dp margin.
                        BenefitsList(
                            benefitsState.benefits,
                            onNavigateToLink,
                            Modifier.padding(bottom = 130.dp)
                        )
                    }
                }

                // Full-size overlay drawn after the column so the button sits on top of the
                // scrolling content at the bottom centre.
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.BottomCenter
                ) {
                    // initialOffsetY returns the button's full height, so it enters from just
                    // below its final position.
                    AnimatedVisibility(
                        visible = showPlusPlaceholder,
                        enter = slideInVertically(
                            animationSpec = spring(
                                dampingRatio = DAMPING_RATIO,
                                stiffness = STIFFNESS
                            ),
                            initialOffsetY = { it }
                        )
                    ) {
                        // This button leaves the flow directly without going through the
                        // ViewModel.
                        PillButton(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(
                                    start = screenHorizontalPadding,
                                    end = screenHorizontalPadding,
                                    bottom = 50.dp
                                ),
                            state = PillState.ENABLED,
                            text = screenResources.ctaText,
                            onClick = onNavigateToMain
                        )
                    }
                }
            }
        }
    }

    // Show error dialog with confirm/cancel actions
    if (showDefaultDialog.value) {
        // Positive retries via onShown and hides the dialog; negative hides it and leaves to main.
        showConfirmDialog(
            messageText = screenResources.defaultDialog.message,
            positiveText = screenResources.defaultDialog.positiveText,
            negativeText = screenResources.defaultDialog.negativeText,
            headerText = screenResources.defaultDialog.header,
            positiveCallback = {
                viewModel.onShown()
                showDefaultDialog.value = false
            },
            negativeCallback = {
                showDefaultDialog.value = false
                onNavigateToMain()
            }
        )
    }
    // Show not loading dialog with confirm/cancel actions
    if (showNotLoadingDialog.value) {
        // Positive reports the dismissal to the ViewModel; negative only hides the dialog and
        // keeps the user on the screen.
        showConfirmDialog(
            messageText = screenResources.notLoadingDialog.message,
            positiveText = screenResources.notLoadingDialog.positiveText,
            negativeText = screenResources.notLoadingDialog.negativeText,
            headerText = screenResources.notLoadingDialog.header,
            positiveCallback = {
                viewModel.onDismissed()
                showNotLoadingDialog.value = false
            },
            negativeCallback = {
                showNotLoadingDialog.value = false
            }
        )
    }
}

/**
 * Draws nothing visible: the second child is fully transparent and uses the default no-op
 * callbacks.
 */
@Composable
internal fun LoyaltyOnboardingHeader(
    contentState: ContentState,
    screenResources: ScreenResources,
    onGlobalPosition: (Dp) -> Unit,
) {
    val density = LocalDensity.current
    Column {
        Spacer(
            modifier = Modifier
                .statusBarsPadding()
                .onGloballyPositioned {
                    // Converts the spacer's measured pixel height to dp with the current density;
                    // this runs on every global reposition, so the caller's state may be written
                    // more than once.
                    onGlobalPosition(with(density) { it.size.height.toDp() })
                }
        )
        OnboardingScreen(
            contentState = contentState,
            screenResources = screenResources,
            modifier = Modifier.alpha(0f)
        )
    }
}

/**
 * The onboarding screen for the fragment's content: links go to onCtaClick, leaving to closeAction.
 */
@Composable
internal fun LoyaltyOnboardingScreen(
    viewModel: LoyaltyOnboardingViewModel,
    content: OnboardingContent,
    onCtaClick: (String) -> Unit,
    closeAction: () -> Unit,
) {
    // One DialogResources built from the content title and generic strings; it is passed for both
    // the default and the not-loading dialog.
    val errorDialog = DialogResources(
        header = content.title,
        message = stringResource(R.string.generic_error_message),
        positiveText = stringResource(R.string.ok),
        negativeText = stringResource(R.string.cancel),
    )
    // Remaps the callbacks: onCtaClick receives every link and closeAction handles every exit to
    // main.
    LoyaltyOnboardingScreen(
        viewModel = viewModel,
        screenResources = ScreenResources(content, errorDialog, errorDialog),
        onNavigateToLink = onCtaClick,
        onNavigateToMain = closeAction,
    )
}

/** The content the state carries. */
internal fun ContentState.getContent(): LoyaltyOnboardingContent = content

/**
 * The onboarding texts of the state's content and the fragment's sections, the join button
 * (onPrimary) and the subtitle, which dismisses (onSecondary) unless enrollment is loading.
 */
@Composable
internal fun OnboardingScreen(
    contentState: ContentState,
    screenResources: ScreenResources,
    modifier: Modifier = Modifier,
    onPrimary: () -> Unit = {},
    onSecondary: () -> Unit = {},
    onNavigate: (String) -> Unit = {},
) {
    // Titles and descriptions come from the state's content; section texts, the button label and
    // the subtitle come from the screen resources.
    val content = contentState.content
    val texts = screenResources.content
    Column(
        modifier = modifier.padding(horizontal = screenHorizontalPadding),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A blank overview title, whether empty or only whitespace, falls back to the resource
        // title.
        Text(text = content.overviewTitle.ifBlank { texts.title }, style = TextStyles.titleLarge, textAlign = TextAlign.Center)
        Spacer(modifier = Modifier.height(Dimens.paddingNormal))
        RichText(text = content.overviewDescription, style = TextStyles.bodyMedium, onNavigate = onNavigate)
        OnboardingSectionText(texts.firstSection, onNavigate)
        OnboardingSectionText(texts.secondSection, onNavigate)
        // The terms block and its spacer are skipped entirely when the link text is blank.
        if (content.termsAndConditionsLink.isNotBlank()) {
            Spacer(modifier = Modifier.height(Dimens.paddingNormal))
            RichText(text = content.termsAndConditionsLink, style = TextStyles.bodyMedium, onNavigate = onNavigate)
        }
        Spacer(modifier = Modifier.height(Dimens.paddingNormal))
        // While loading, the button shows its loading state and taps on the subtitle are ignored,
        // though the subtitle is still drawn.
        val loading = contentState is ContentState.Loading
        PillButton(
            modifier = Modifier.fillMaxWidth(),
            state = if (loading) PillState.LOADING else PillState.ENABLED,
            text = texts.buttonText,
            onClick = onPrimary,
        )
        Text(
            text = texts.subTitle,
            style = TextStyles.labelLarge,
            modifier = Modifier
                .padding(Dimens.paddingNormal)
                .clickable { if (!loading) onSecondary() },
        )
    }
}

/**
 * Clicking the link title passes the section's linkText, not linkTitle, to onNavigate.
 */
@Composable
private fun OnboardingSectionText(section: OnboardingSection, onNavigate: (String) -> Unit) {
    Spacer(modifier = Modifier.height(Dimens.paddingNormal))
    Text(text = section.title, style = TextStyles.titleMedium, textAlign = TextAlign.Center)
    Spacer(modifier = Modifier.height(Dimens.paddingSmall))
    RichText(text = section.text, style = TextStyles.bodyMedium, onNavigate = onNavigate)
    Text(
        text = section.linkTitle,
        style = TextStyles.labelLarge,
        modifier = Modifier.clickable { onNavigate(section.linkText) },
    )
}

/** The tier benefits of the content, when it has any. */
@Composable
internal fun BenefitsList(benefits: TieredBenefits?, onNavigate: (String) -> Unit, modifier: Modifier = Modifier) {
    // A null benefits value composes nothing, so the caller's bottom padding is not applied
    // either.
    if (benefits == null) return
    // The 24dp top padding is added after the caller's modifier, so with the caller above the
    // column gets both 130dp at the bottom and 24dp at the top.
    Column(modifier = modifier.padding(top = 24.dp)) {
        benefitsSection(benefits, screenHorizontalPadding)
    }
}
