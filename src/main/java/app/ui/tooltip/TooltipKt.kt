/*
 * Shows a dismissible tooltip popup above or below a requester composable, with an arrow pointing
 * back at it. Tooltip wraps the requester in a layout callback that fills a shared position state.
 * Once that state is non-null, Tooltip composes TooltipPopup. TooltipPopup converts the position
 * into a popup anchor and a vertical shift, and lets its position provider report where the arrow
 * should sit. Visibility is driven by a flag that is raised after a fixed delay and cleared on tap
 * or back press.
 */
package app.ui.tooltip

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.core.spring
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import app.ui.style.Dimens
import core.utils.capitalizeWords
import kotlin.math.roundToInt
import kotlinx.coroutines.delay
import androidx.compose.material.MaterialTheme as F2_2
import androidx.compose.material.Text
import androidx.compose.ui.graphics.Color as S_2
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer

/**
 * Draws the tooltip arrow behind its content, so the arrow never covers the content.
 */
@Composable
internal fun TooltipContainer(
    modifier: Modifier = Modifier,
    alignment: TooltipAlignment = TooltipAlignment.TopCenter,
    arrowSize: Dp,
    offset: Float,
    highlighted: Boolean,
    content: @Composable () -> Unit,
) {
    val density = LocalDensity.current
    val arrowSizePx = with(density) { arrowSize.toPx() }
    // The drawer is rebuilt only when one of its four inputs changes. Converting to pixels first
    // means a density change also gives a new drawer.
    val drawer = remember(offset, alignment, highlighted, arrowSizePx) {
        TooltipArrowDrawer(offset, alignment, highlighted, arrowSizePx)
    }
    Box(
        modifier = modifier.drawBehind(drawer),
    ) {
        content()
    }
}

/**
 * Both texts turn black on a highlighted tooltip and white otherwise. Tapping anywhere in the text
 * column, or pressing back, calls onDismiss and hides the tooltip.
 */
@Composable
public fun Tooltip(
    modifier: Modifier = Modifier,
    tooltipText: String,
    text: String? = null,
    showAfterDelay: Boolean = false,
    highlighted: Boolean,
    onDismiss: (() -> Unit)? = null,
    requesterView: @Composable (Modifier) -> Unit,
) {
    var showTooltip by remember {
        mutableStateOf(false)
    }
    val tooltipPositionState = remember {
        mutableStateOf<TooltipPopupPosition?>(null)
    }
    val tooltipPosition by tooltipPositionState

    // Runs once per entry into composition. If showAfterDelay is false, the flag stays false, so
    // the popup is composed but stays hidden.
    LaunchedEffect(Unit) {
        delay(500)
        showTooltip = showAfterDelay
    }

    // Enabled only while the tooltip shows, so back presses pass through normally the rest of the
    // time. The popup itself ignores back, so dismissal happens only here.
    BackHandler(enabled = showTooltip, onBack = {
        onDismiss?.invoke()
        showTooltip = false
    })

    // The root view is handed to the position callback so it can place the requester within the
    // whole window.
    val view = LocalView.current.rootView

    // Nothing is composed until the requester's first layout pass has filled the position state.
    tooltipPosition?.let {
        TooltipPopup(
            position = it,
            highlighted = highlighted,
            visible = showTooltip,
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth(0.9f)
                    .padding(Dimens.mediumGap.dp)
                    .clickableNoIndication {
                        onDismiss?.invoke()
                        showTooltip = false
                    },
            ) {
                Text(
                    text = tooltipText,
                    color = if (highlighted) {
                        S_2.Black
                    } else {
                        S_2.White
                    },
                    lineHeight = 21.sp,
                    style = TextStyle(
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal,
                    ),
                )

                // Falls back to a string resource when no text is given. Either way the words are
                // capitalized and aligned to the end.
                Text(
                    text = (text ?: stringResource(2132017710)).capitalizeWords(),
                    modifier = Modifier
                        .padding(top = 4.dp)
                        .fillMaxWidth(),
                    color = if (highlighted) {
                        S_2.Black
                    } else {
                        S_2.White
                    },
                    textAlign = TextAlign.End,
                    lineHeight = 21.sp,
                    style = TextStyle(
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold,
                    ),
                )
            }
        }
    }

    // Remembered per root view, so the same callback instance stays attached across
    // recompositions.
    val positionCallback = remember(view) { TooltipPositionCallback(view, tooltipPositionState) }

    // The caller's modifier is extended with the position callback, so the requester must apply
    // the modifier it receives for the tooltip ever to appear.
    requesterView(modifier.onGloballyPositioned(positionCallback))
}

@Composable
internal fun TooltipPopup(
    position: TooltipPopupPosition,
    shape: Shape = F2_2.shapes.medium,
    offset: Dp = 10.dp,
    horizontalPadding: Dp = 24.dp,
    onDismiss: (() -> Unit)? = null,
    highlighted: Boolean,
    visible: Boolean,
    content: @Composable () -> Unit,
) {
    val horizontalPaddingPx = with(LocalDensity.current) { horizontalPadding.toPx() }
    // Starts at the anchor's horizontal centre. It is later overwritten by the position provider's
    // callback once the popup is placed, for example after being clamped by the horizontal
    // padding.
    val arrowPositionState = remember { mutableStateOf(position.centerPositionX) }

    // The popup is moved away from its anchor by one and a half times the offset.
    val verticalOffsetPx = with(LocalDensity.current) {
        (offset.toPx() * 1.5).roundToInt()
    }

    // A tooltip above its anchor hangs from its bottom edge, one below from its top edge.
    val netAnchor = when (position.alignment) {
        TooltipAlignment.TopCenter -> Alignment.BottomCenter
        TooltipAlignment.BottomCenter -> Alignment.TopCenter
    }
    val netOffset = when (position.alignment) {
        TooltipAlignment.TopCenter -> position.offset.copy(
            y = position.offset.y - verticalOffsetPx,
        )

        TooltipAlignment.BottomCenter -> position.offset.copy(
            y = position.offset.y + verticalOffsetPx,
        )
    }

    // Keyed on anchor and offset only. With offset 10.dp at density 2, the shift is 30 px, so
    // netOffset.y moves by 30 px for either alignment.
    val popupPositionProvider = remember(
        netAnchor,
        netOffset,
    ) {
        TooltipPositionProvider(
            netAnchor,
            netOffset,
            position.centerPositionX,
            horizontalPaddingPx,
        ) { arrowPositionState.value = it }
    }

    // Back-press dismissal is disabled here because Tooltip's BackHandler owns it.
    Popup(
        popupPositionProvider = popupPositionProvider,
        onDismissRequest = onDismiss,
        properties = PopupProperties(
            dismissOnBackPress = false,
        ),
    ) {
        // The enter fade lasts 100 ms alongside a scale-in. The exit scales out on a spring with
        // stiffness 400 while fading.
        val ent = fadeIn(keyframes { durationMillis = 100 }) + scaleIn()
        val exit = scaleOut(animationSpec = spring(stiffness = 400f)) + fadeOut()

        AnimatedVisibility(
            visible,
            enter = ent,
            exit = exit,
        ) {
            // The arrow offset reads the state written by the position provider, so a re-placement
            // redraws the arrow. The horizontal padding is passed as a raw dp number, not pixels.
            AnimatedTooltipContent(
                style = position,
                shape = shape,
                offset = arrowPositionState.value,
                horizontalPadding = horizontalPadding.value,
                alphaState = remember { mutableStateOf(1f) },
                highlighted = highlighted,
                content = @Suppress("UNCHECKED_CAST") (content as (Composer, Int) -> Unit),
            )(this, currentComposer, 0)
        }
    }
}

/**
 * Uses composed so that each modified element keeps its own remembered interaction source.
 */
public fun Modifier.clickableNoIndication(
    onClick: () -> Unit,
): Modifier = composed {
    val interactionSource = remember { MutableInteractionSource() }
    // A null indication turns off the pressed-state visual feedback while keeping click handling.
    clickable(
        interactionSource = interactionSource,
        indication = null,
        onClick = { onClick() },
    )
}
