/*
 * Renders the profile header for a user opted into loyalty: a tier-coloured vertical gradient
 * holding a title, a large points figure and a tier progress bar. The top-level composable owns
 * the xp-area state, either the default view or points history, and passes it down to
 * XpAreaContent and ProgressContent, which only read it and call back into onXpAreaClicked. Each
 * tap toggles that state and asks the listener to move the sheet: Collapsed for history, Centered
 * for the default view. An effect keyed on the sheet value also resets to the default view once
 * the sheet settles at Centered. ProgressContent animates from a narrow bar with hidden labels to
 * a full-width, labelled bar when history is shown.
 */
package app.profile.ui

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import app.compose.ProfileScreenState
import app.theme.Dimens
import color.toColorLong
import designsystem.AppText
import designsystem.AppTextParams
import loyalty.LoyaltyTierColours
import loyalty.profile.view.SheetValue
import profile.ProfileScreenResources
import profile.ProfileUserContent
import profile.ProfileXpState
import profile.ScreenSizeConfig
import java.text.NumberFormat

/**
 * profileScreenState supplies the scroll state, the scroll-enabled flag and the current sheet
 * value, and userContentListener receives the sheet position each toggle requests.
 */
@Composable
fun CompProfileScreenOptedInUserContent(
    modifier: Modifier = Modifier,
    userName: String,
    loyaltyStatus: ProfileUserContent.LoyaltyStatus.OptedIn,
    loyaltyTierColours: LoyaltyTierColours,
    profileScreenState: ProfileScreenState,
    userContentListener: ProfileContentListener,
    screenResources: ProfileScreenResources,
) {
    // Kept with remember, so the selected view survives recomposition and sheet moves, but returns
    // to Default if this composable leaves the composition.
    var xpAreaState by remember {
        mutableStateOf(ProfileXpState.Default)
    }

    val progress = remember { mutableFloatStateOf(0f) }

    LaunchedEffect(profileScreenState.getSheetHeight()) {
        val screenSizeConfig: ScreenSizeConfig = profileScreenState.screenSizeConfig
        val sheetHeight: Dp = profileScreenState.getSheetHeight()

        val progressValue = when {
            sheetHeight > screenSizeConfig.centerHeightInDp -> 1f
            else -> {
                ((sheetHeight - screenSizeConfig.minSheetHeightInDp) /
                        (screenSizeConfig.centerHeightInDp - screenSizeConfig.minSheetHeightInDp)).coerceAtLeast(0f)
            }
        }

        progress.floatValue = progressValue
    }

    // Read here as the effect key, so each new sheet value cancels the running effect and starts
    // it again.
    val sheetValue = profileScreenState.sheetValue

    // Keyed on sheetValue so this runs once per sheet change rather than on every recomposition.
    // Settling at Centered resets to the default view; any other sheet value, Collapsed included,
    // keeps the current state.
    LaunchedEffect(sheetValue) {
        when (profileScreenState.sheetValue) {
            SheetValue.Collapsed -> Unit
            SheetValue.Centered -> xpAreaState = ProfileXpState.Default
            else -> Unit
        }
    }

    // Switches between the default view and the points history, moving the sheet to match
    fun onXpAreaClicked() {
        // Any value other than Default takes the else branch and goes back to Default, so repeated
        // taps alternate between the two views.
        if (xpAreaState == ProfileXpState.Default) {
            userContentListener.onContentSelected(SheetValue.Collapsed)
            xpAreaState = ProfileXpState.PointsHistory
        } else {
            // If the sheet then reports Centered, the effect above assigns Default again, which
            // matches this assignment.
            userContentListener.onContentSelected(SheetValue.Centered)
            xpAreaState = ProfileXpState.Default
        }
    }

    // Brush.verticalGradient paints the first colour at the top and the second at the bottom.
    val gradientColours = listOf(
        loyaltyTierColours.backgroundGradientTop.toColorLong(),
        loyaltyTierColours.backgroundGradientBottom.toColorLong(),
    )

    // The background comes before verticalScroll in the chain, so the gradient is drawn on the
    // fixed viewport and does not move as the content scrolls.
    val mod = modifier
        .fillMaxWidth()
        .background(
            brush = Brush.verticalGradient(
                colors = gradientColours
            ))
        .verticalScroll(
            state = profileScreenState.scrollState,
            enabled = profileScreenState.isScrollEnabled,
        )

    Column(modifier = mod, horizontalAlignment = Alignment.CenterHorizontally) {
        // onContentClicked is wired to the same toggle, but XpAreaContent fires it only from the
        // back icon while history is shown, so that path can only return to the default view.
        XpAreaContent(
            userName,
            loyaltyStatus,
            loyaltyTierColours,
            state = xpAreaState,
            screenResources,
            onXpAreaClicked = ::onXpAreaClicked,
            onContentClicked = {
                onXpAreaClicked()
            },
        )

        // Receives the same state, so its animations run in step with the title swap above.
        ProgressContent(
            loyaltyStatus,
            loyaltyTierColours,
            xpAreaState,
            screenResources,
            onXpAreaClicked = ::onXpAreaClicked
        )
    }
}

@Composable
fun XpAreaContent(
    userName: String,
    loyaltyStatus: ProfileUserContent.LoyaltyStatus.OptedIn,
    loyaltyTierColours: LoyaltyTierColours,
    state: ProfileXpState,
    screenResources: ProfileScreenResources,
    onXpAreaClicked: () -> Unit,
    onContentClicked: () -> Unit,
) {
    // In history the title becomes the points-history heading instead of the user's name.
    val title = if (state == ProfileXpState.PointsHistory) screenResources.pointsHistoryTitle else userName
    val textColor = loyaltyTierColours.heroTextColour.toColorLong()
    // The back icon is tinted with the same hero text colour as the text, so all parts of the
    // header change together with the tier.
    val pointsIconTintColor = loyaltyTierColours.heroTextColour.toColorLong()

    ConstraintLayout {
        // The back icon and the title are both linked to the parent's top and start, so the icon
        // sits over the start edge of the full-width, centred title.
        val (titleRef, pointsRef, pointsLabelRef, backIconRef) = createRefs()

        // Back icon, only visible while viewing Points History
        Image(
            painter = painterResource(id = 2131231094),
            contentDescription = null,
            modifier = Modifier
                .padding(start = Dimens.paddingLarge, top = Dimens.paddingNormal)
                .size(18.dp)
                .noRippleClickable {
                    // The graphicsLayer alpha below hides the icon but leaves it laid out and
                    // clickable, so this guard makes taps on the hidden icon do nothing in the
                    // default view.
                    if (state == ProfileXpState.PointsHistory) onContentClicked.invoke()
                }
                .constrainAs(backIconRef) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                }
                .graphicsLayer {
                    // Switches at once, with no animation, unlike the progress section.
                    alpha = if (state == ProfileXpState.PointsHistory) 1f else 0f
                },
            colorFilter = ColorFilter.tint(pointsIconTintColor),
        )

        // Title (for viewing Points History / Username)
        AppText.Title(
            AppTextParams(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = Dimens.paddingNormal)
                    .constrainAs(titleRef) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    },
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                color = textColor,
                textAlign = TextAlign.Center,
            ),
            title,
        )

        // Points
        Text(
            text = NumberFormat.getNumberInstance().format(loyaltyStatus.points),
            modifier = Modifier
                .padding(top = Dimens.paddingNormal)
                .noRippleClickable { onXpAreaClicked.invoke() }
                .constrainAs(pointsRef) {
                    // The number hangs below the title and is centred by linking start and end to
                    // the parent. NumberFormat uses the default locale's grouping, e.g. 12345
                    // becomes "12,345" in an English locale.
                    top.linkTo(titleRef.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                },
            color = textColor,
            style = TextStyle(
                fontSize = 96.sp,
                fontWeight = FontWeight(950),
                fontFamily = FontFamily(Font(2131296256, FontWeight.W900)),
            ),
        )

        // The xp label sits just after the end of the number. Its 36dp top padding pushes it down
        // from the number's top edge, because it is linked to the top rather than the baseline.
        Text(
            text = screenResources.xpText,
            modifier = Modifier
                .padding(start = Dimens.paddingExtraSmall, top = 36.dp)
                .constrainAs(pointsLabelRef) {
                    top.linkTo(pointsRef.top)
                    start.linkTo(pointsRef.end)
                },
            color = textColor,
            style = TextStyle(
                fontSize = 24.sp,
                fontWeight = FontWeight(500),
                fontFamily = FontFamily(Font(2131296256, FontWeight.W900)),
            ),
        )
    }
}

@Composable
fun ProgressContent(
    loyaltyStatus: ProfileUserContent.LoyaltyStatus.OptedIn,
    loyaltyTierColours: LoyaltyTierColours,
    state: ProfileXpState,
    screenResources: ProfileScreenResources,
    onXpAreaClicked: () -> Unit,
) {
    // All three animations take 500ms. Entering history waits 300ms before starting; returning to
    // the default view starts at once. The padding grows from 0 to paddingNormal, which opens
    // space around the bar.
    val progressPadding by animateDpAsState(
        targetValue = if (state == ProfileXpState.PointsHistory) Dimens.paddingNormal else 0.dp,
        animationSpec = tween(
            durationMillis = 500,
            delayMillis = if (state == ProfileXpState.PointsHistory) 300 else 0,
        ),
        label = "progress-padding",
    )
    // Drives only the two label rows. The bar itself stays visible in both states.
    val progressAlpha by animateFloatAsState(
        targetValue = if (state == ProfileXpState.PointsHistory) 1f else 0f,
        animationSpec = tween(
            durationMillis = 500,
            delayMillis = if (state == ProfileXpState.PointsHistory) 300 else 0,
        ),
        label = "progress-alpha",
    )
    // A fraction of the available width: 0.33 gives a short bar in the default view, and 1 lets it
    // span the full padded width in history.
    val progressWidth by animateFloatAsState(
        targetValue = if (state == ProfileXpState.PointsHistory) 1f else 0.33f,
        animationSpec = tween(
            durationMillis = 500,
            delayMillis = if (state == ProfileXpState.PointsHistory) 300 else 0,
        ),
        label = "progress-width",
    )

    val xpAreaTextColour = loyaltyTierColours.heroTextColour.toColorLong()

    // Fraction of the current tier reached, e.g. 250 points of a 1000-point tier gives 0.25, so
    // the foreground fills a quarter of the bar. A maximum of zero or less gives 0 instead of
    // dividing by it.
    val progress = if (loyaltyStatus.currentTierMaxPoints > 0) {
        loyaltyStatus.points.toFloat() / loyaltyStatus.currentTierMaxPoints
    } else 0f

    val progressBarHeight = 3.dp

    // The negative offset pulls the section up under the points number. The whole column is
    // clickable, so a tap anywhere on it toggles the view.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .offset(y = -Dimens.paddingMedium)
            .padding(horizontal = Dimens.paddingLarge, vertical = progressPadding)
            .noRippleClickable { onXpAreaClicked.invoke() },
    ) {
        // Shows the current tier name at the left and the upcoming tier name at the right. Its
        // width fraction animates with the bar, so the names stay over the bar's ends.
        Row(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .fillMaxWidth(progressWidth)
                .alpha(progressAlpha),
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            AppText.Label(
                AppTextParams(
                    maxLines = 1,
                    color = xpAreaTextColour,
                ),
                loyaltyStatus.currentTierName,
            )

            AppText.Label(
                AppTextParams(
                    maxLines = 1,
                    color = xpAreaTextColour,
                ),
                loyaltyStatus.upcomingTierName,
            )
        }

        // Background
        Box(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(vertical = Dimens.paddingSmall)
                .fillMaxWidth(progressWidth)
                .height(progressBarHeight)
                .background(
                    color = xpAreaTextColour.copy(alpha = 0.16f),
                    shape = RoundedCornerShape(1.5.dp),
                ),
        ) {
            // PX foreground
            Box(
                modifier = Modifier
                    .fillMaxWidth(progress)
                    .height(progressBarHeight)
                    .background(
                        color = xpAreaTextColour,
                        shape = RoundedCornerShape(1.5.dp),
                    )
            )
        }

        // Shows the points held and the points still to go, e.g. 250 of 1000 passes 750 to
        // xpToGoText.
        Row(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .fillMaxWidth(progressWidth)
                .alpha(progressAlpha),
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            AppText.Label(
                AppTextParams(
                    maxLines = 1,
                    color = xpAreaTextColour,
                ),
                screenResources.xpValueText(loyaltyStatus.points),
            )

            AppText.Label(
                AppTextParams(
                    maxLines = 1,
                    color = xpAreaTextColour,
                ),
                screenResources.xpToGoText(loyaltyStatus.currentTierMaxPoints - loyaltyStatus.points),
            )
        }
    }
}
