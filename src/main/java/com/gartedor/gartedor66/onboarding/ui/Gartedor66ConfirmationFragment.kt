/*
 * Renders a confirmation screen in Compose from a fragment, driven by the view model's state and
 * event flows. renderContent collects events, and any event other than None opens a modal bottom
 * sheet. The Ready state supplies the sheet's content, a gradient-bordered card behind it, and a
 * quit dialog when its popup state asks for one. Back presses close a visible sheet first and
 * reach the view model only when the sheet is hidden. Inside the sheet, ReadyContent runs two
 * animation stages: a slide and fade in on first composition, then, once the slide settles, badge
 * movements computed from the badge's measured size.
 */
package com.gartedor.gartedor66.onboarding.ui

import android.view.HapticFeedbackConstants
import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.gartedor.fitness.R
import com.gartedor.gartedor66.onboarding.model.GS66ConfirmationState
import com.gartedor.gartedor66.onboarding.viewmodel.GS66ConfirmationViewModel
import app.onboarding.actions.Gartedor66ConfirmationFragmentBase
import app.onboarding.events.ConfirmationEvent
import app.challenge2.PopupState
import app.ui.style.AppTypography
import style.Dimens
import app.ui.style.ThemeColors
import com.google.accompanist.systemuicontroller.rememberSystemUiController as rememberSystemBarsController
import app.ui.widgets.AlertDialog
import app.ui.widgets.BackgroundBottomSheet
import app.ui.widgets.rememberBottomSheetState
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.tan
import kotlinx.coroutines.launch

class Gartedor66ConfirmationFragment: Gartedor66ConfirmationFragmentBase(){

    /**
     * Created lazily through viewModels, so one instance is shared by renderContent, the option
     * rows and the dialog callbacks for this fragment's lifetime.
     */
    val viewModel by viewModels<GS66ConfirmationViewModel>()

    /** Set until onResume sees the progress screen named as fromScreen; nothing reads it yet. */
    var isFromProgress = true

    companion object {
        /**
         * slideOffset is where the sheet content starts before sliding up; zeroOffset is the
         * target that ReadyContent compares against to detect that the slide has finished.
         */
        val slideOffset = 700.dp
        val zeroOffset = 0.dp
        val swipeThreshold = 100.dp
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume, but it only ever clears the flag; nothing in this class sets it
        // back to true.
        if (arguments?.getString("fromScreen") == "GS66ProgressFragment") {
            this.isFromProgress = false
        }
    }

    @Composable
    override fun renderContent(darkTheme: Boolean) {
        // Remembered so that the same controller instance handles both the status bar set and the
        // reset in the sheet's DisposableEffect.
        val systemBarsController = rememberSystemBarsController()
        // Starting from None means the first composition has an event that does not open the
        // sheet.
        val event by viewModel.events.collectAsStateWithLifecycle(initialValue = ConfirmationEvent.None)
        val sheetState = rememberBottomSheetState()
        val coroutineScope = rememberCoroutineScope()

        // Back is consumed in two steps: a visible sheet is hidden first, and only a second press
        // with no sheet showing goes to the view model.
        BackHandler {
            if (sheetState.isVisible) {
                coroutineScope.launch { sheetState.hide() }
            } else {
                viewModel.onBackPressed()
            }
        }

        // The effect is inside this branch, so it enters composition when the sheet leaves Hidden
        // and is disposed when the sheet returns to Hidden, which restores the transparent status
        // bar. Because it is keyed on Unit, the color is chosen once per showing and is not
        // reapplied if darkTheme changes while the sheet is open.
        if (sheetState.currentValue != ModalBottomSheetValue.Hidden) {
            DisposableEffect(Unit) {
                systemBarsController.setStatusBarColor(
                        if (darkTheme) ThemeColors.surfaceLight else ThemeColors.white
                )
                onDispose {
                    systemBarsController.setStatusBarColor(Color.Transparent)
                }
            }
        }

        // Keyed on the event value, so the sheet opens again only when a new, unequal event
        // arrives. Two equal events in a row leave the key unchanged and do not relaunch the
        // effect.
        LaunchedEffect(event) {
            if (event != ConfirmationEvent.None) {
                sheetState.show()
            }
        }

        // Only the Ready state draws anything; any other state leaves just the back handler and
        // effects above.
        val state by viewModel.state.collectAsStateWithLifecycle()
        (state as? GS66ConfirmationState.Ready)?.let { readyState ->
            if (readyState.popupState == PopupState.QuitTraining) {
                // The dialog stays composed for as long as popupState equals QuitTraining, so
                // closing it depends on the view model changing that state.
                ShowDialog(darkTheme)
            }

            // The sheet background uses the same theme colors that the DisposableEffect applies to
            // the status bar.
            BackgroundBottomSheet(
                    darkTheme = darkTheme,
                    bottomSheetState = sheetState,
                    backgroundColor = if (darkTheme) ThemeColors.surfaceLight else ThemeColors.white,
                    sheetContent = {
                        ReadyContent(darkTheme, readyState)
                    },
                    backgroundContent = {
                        GradientBackground(Modifier, readyState, darkTheme)
                    }
            )

        }
    }

    /**
     * Draws one or two stacked option rows inside a column. The first row always shows a fixed
     * resource icon and text. The second row appears only when isSelectable is true and shows the
     * caller's icon, title and tint. The caller's modifier is applied to both rows, and subtitle
     * is the content description of both icons.
     */
    @Composable
    fun ConfirmationOption(
        selected: Boolean,
        title: String,
        subtitle: String,
        icon: Painter,
        iconTint: Color,
        modifier: Modifier,
        isSelectable: Boolean
    ) {
        // This divider color is used only while the option is selected; otherwise the divider is
        // LightGray.
        val dividerColor = Color(0xFF3A3A3C)
        Column(modifier = Modifier.padding(top = Dimens.paddingLarge, bottom = Dimens.paddingStandard)) {
            // Resolved here because stringResource must be called during composition and cannot be
            // called inside the click lambda.
            val optionLabel = stringResource(2132018267)
            val cornerRadius = Dimens.cornerRadius
            // The first row only rounds its bottom corners when no second row follows it
            val bottomCornerRadius = if (!isSelectable) cornerRadius else 0.dp
            // Tapping this row sends the resolved label to the view model; the second row's tap
            // sends no argument.
            Row(
                    modifier = modifier
                        .padding(start = Dimens.paddingStandard, top = Dimens.paddingStandard, end = Dimens.paddingStandard)
                        .fillMaxWidth()
                        .height(Dimens.optionHeight)
                        .background(
                                if (selected) ThemeColors.surfaceDark else ThemeColors.light,
                                RoundedCornerShape(cornerRadius, cornerRadius, bottomCornerRadius, bottomCornerRadius)
                        )
                        .clickable { viewModel.onOptionClicked(optionLabel) },
                    verticalAlignment = Alignment.CenterVertically
            ) {
                Spacer(Modifier.width(Dimens.paddingStandard))
                Icon(
                        painter = painterResource(2131231289),
                        contentDescription = subtitle,
                        modifier = Modifier.size(Dimens.iconSize),
                        tint = if (selected) ThemeColors.light else ThemeColors.dark
                )
                Text(
                        text = stringResource(2132018268),
                        modifier = Modifier.padding(start = Dimens.paddingStandard),
                        color = if (selected) ThemeColors.textLight else ThemeColors.dark,
                        style = AppTypography.body2.copy(fontSize = 14.sp, lineHeight = 20.sp)
                )
            }
            if (isSelectable) {
                // This 1 dp box is the divider between the two rows. The rows' corner shapes make
                // the pair look like one rounded block.
                Box(
                        modifier = Modifier
                            .height(1.dp)
                            .padding(start = Dimens.paddingStandard, end = Dimens.paddingStandard)
                            .fillMaxWidth()
                            .background(if (!selected) Color.LightGray else dividerColor)
                )
                Row(
                        modifier = modifier
                            .padding(start = Dimens.paddingStandard, end = Dimens.paddingStandard, bottom = Dimens.paddingStandard)
                            .fillMaxWidth()
                            .height(Dimens.optionHeight)
                            .background(
                                    if (selected) ThemeColors.surfaceDark else ThemeColors.light,
                                    RoundedCornerShape(bottomEnd = cornerRadius, bottomStart = cornerRadius)
                            )
                            .clickable { viewModel.onSecondaryOptionClicked() },
                        verticalAlignment = Alignment.CenterVertically
                ) {
                    Spacer(Modifier.width(Dimens.paddingStandard))
                    Icon(
                            painter = icon,
                            contentDescription = subtitle,
                            modifier = Modifier.size(Dimens.iconSize),
                            tint = iconTint
                    )
                    Text(
                            text = title,
                            modifier = Modifier.padding(start = Dimens.paddingStandard),
                            color = iconTint,
                            style = AppTypography.body2.copy(fontSize = 14.sp, lineHeight = 20.sp)
                    )
                }
            }
        }
    }

    /**
     * Plays a two-stage animation. Setting isVisible once drives the scale, slide, fade and badge
     * fade-in. When the slide reaches 0 dp, isExpanded is set, which drives the badge shift, the
     * badge offsets and the content's second fade. All size-based targets come from the badge's
     * measured pixel size.
     */
    @Composable
    fun ReadyContent(darkTheme: Boolean, readyState: GS66ConfirmationState.Ready) {
        val density = LocalDensity.current
        val view = LocalView.current
        val badgeCoordinates = remember { mutableStateOf<LayoutCoordinates?>(null) }
        val isExpanded = remember { mutableStateOf(false) }
        val isVisible = remember { mutableStateOf(false) }

        val scale by animateFloatAsState(
                if (isVisible.value) 1f else 0.6f,
                TweenSpec(durationMillis = 750, delay = 200, easing = FastOutSlowInEasing)
        )
        // The content starts 700 dp below its place and slides to 0 over 750 ms after a 200 ms
        // delay.
        val contentOffset by animateDpAsState(
                if (isVisible.value) 0.dp else with(LocalDensity.current) { slideOffset },
                tween(durationMillis = 750, delayMillis = 200)
        )
        val contentAlpha by animateFloatAsState(
                if (isVisible.value) 1f else 0f,
                tween(durationMillis = 750, delayMillis = 200)
        )
        // Starts at Zero, so every size-based target stays 0 until the badge's first measure
        // writes a real size.
        val badgeSize = remember { mutableStateOf(IntSize.Zero) }

        // Offsets below are derived from the measured badge size
        val diagonalShift by animateFloatAsState(
                if (isExpanded.value) {
                    // The hypotenuse cancels out, so this target is width / tan of 45 degrees. It is only
                    // evaluated once isExpanded is true, which happens after the badge has been
                    // laid out and measured.
                    val hypotenuse = badgeSize.value.height / cos(Math.toRadians(45.0))
                    // Worked example: with a 200 px width and a 100 px height, the hypotenuse is
                    // about 141.4, tan 45° is 1, and 141.4 / 141.4 × 200 gives a 200 px shift. A
                    // zero height returns 0 rather than dividing 0 by 0.
                    if (hypotenuse == 0.0) 0f else (hypotenuse / (tan(Math.toRadians(45.0)) * hypotenuse) * badgeSize.value.width).toFloat()
                } else {
                    0f
                }
        )
        // The badge fades in linearly over 400 ms after a 400 ms delay, so it appears partway
        // through the content's slide.
        val badgeAlpha by animateFloatAsState(
                if (isVisible.value) 1f else 0f,
                TweenSpec(durationMillis = 400, delay = 400, easing = LinearEasing)
        )
        // This multiplies the content alpha below, so the content stays invisible after its own
        // fade reaches 1 and shows fully only 400 ms after expansion.
        val expandedAlpha by animateFloatAsState(
                if (isExpanded.value) 1f else 0f,
                tween(durationMillis = 400, easing = LinearEasing)
        )
        // Worked example: with a 100 dp badge height, the collapsed offset is 50 dp and the
        // expanded offset is -(50 × 0.7071) + 1 ≈ -34.4 dp, reached over 1500 ms.
        val badgeOffsetY by animateDpAsState(
                if (isExpanded.value) {
                    -(with(LocalDensity.current) { badgeSize.value.height.toDp() } / 2 * cos(Math.toRadians(45.0)).toFloat()) + 1.dp
                } else {
                    with(LocalDensity.current) { badgeSize.value.height.toDp() } / 2
                },
                tween(durationMillis = 1500)
        )
        // Worked example: with a 200 dp badge width, the collapsed offset is 100 dp and the
        // expanded offset is -(200 × 2 × 0.7071) + 1 ≈ -281.8 dp.
        val badgeOffsetX by animateDpAsState(
                if (isExpanded.value) {
                    -(with(LocalDensity.current) { badgeSize.value.width.toDp() } * 2 * sin(Math.toRadians(45.0)).toFloat()) + 1.dp
                } else {
                    with(LocalDensity.current) { badgeSize.value.width.toDp() } / 2
                },
                tween(durationMillis = 1500)
        )

        // Runs once each time this content enters composition; the change from false to true
        // starts every entry animation above.
        LaunchedEffect(Unit) {
            isVisible.value = true
        }

        // Becomes true once the slide animation lands exactly on its 0 dp target.
        val isOffsetSettled = contentOffset == zeroOffset
        // Keyed on the boolean, so this reruns only when it flips. Nothing here resets isExpanded
        // to false, so the expansion happens once.
        LaunchedEffect(isOffsetSettled) {
            if (isOffsetSettled) {
                isExpanded.value = true
            }
        }

        ConstraintLayout(
                modifier = Modifier
                    .fillMaxSize()
                    .background(if (darkTheme) Color.Black else Color.White)
                    .verticalScroll(rememberScrollState())
        ) {
            val (badge, content) = createRefs()
            // The offset is a layout step, while the scale, translation and alpha are applied in
            // graphicsLayer at draw time, so they do not change the size reported to
            // onSizeChanged.
            Box(
                    modifier = Modifier
                        .constrainAs(badge) {
                            top.linkTo(parent.top)
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                        }
                        .offset(x = badgeOffsetX, y = badgeOffsetY)
                        .onSizeChanged { badgeSize.value = it }
                        .onGloballyPositioned { badgeCoordinates.value = it }
                        .graphicsLayer {
                            scaleX = scale
                            scaleY = scale
                            translationX = diagonalShift
                            alpha = badgeAlpha
                        }
            )
            // Pinned below the badge, then pushed down again by a top padding equal to the badge's
            // height. Tapping it only plays haptic feedback.
            Box(
                    modifier = Modifier
                        .constrainAs(content) {
                            top.linkTo(badge.bottom)
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                        }
                        .padding(top = with(density) { badgeSize.value.height.toDp() })
                        .offset(y = contentOffset)
                        .alpha(contentAlpha * expandedAlpha)
                        .clickable { view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP) }
            )
        }

    }

    /**
     * Draws a card with a radial-gradient border whose colors follow the theme. The inner box
     * fills the available space and gives the card its size, because the caller passes a plain
     * Modifier.
     */
    @Composable
    fun GradientBackground(modifier: Modifier,readyState: GS66ConfirmationState.Ready, darkTheme: Boolean){
        val gradientColors = if (darkTheme) {
            listOf(ThemeColors.gradientDarkStart, ThemeColors.gradientDarkEnd)
        } else {
            listOf(ThemeColors.gradientLightStart, ThemeColors.gradientLightEnd)
        }
        Card(
                modifier = modifier,
                shape = RoundedCornerShape(Dimens.cardCornerRadius),
                backgroundColor = if (darkTheme) ThemeColors.cardDark else ThemeColors.light,
                border = BorderStroke(Dimens.borderWidth, Brush.radialGradient(gradientColors)),
                elevation = 10.dp
        ) {
            Box(modifier = Modifier
                .fillMaxSize())
        }
    }

    /**
     * Each dialog action maps to its own view model call: the quit button confirms, the stay
     * button dismisses, and the dialog's own dismiss request goes to onQuitCancelled.
     */
    @Composable
    fun ShowDialog(darkTheme: Boolean) {
        AlertDialog(
                title = stringResource(id = R.string.gs66_onboarding_quit_training_dialog_title),
                body =  stringResource(id = R.string.gs66_onboarding_quit_training_dialog_content),
                confirmText =  stringResource(id = R.string.gs66_onboarding_quit),
                dismissText =  stringResource(id = R.string.gs66_onboarding_stay),
                isDark = darkTheme,
                onConfirm = {
                    viewModel.onQuitConfirmed()
                },
                onDismiss = {
                    viewModel.onQuitDismissed()
                },
                onDismissRequest = {
                    viewModel.onQuitCancelled()
                }
        )

    }
}
