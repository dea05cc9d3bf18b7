package app.ui.tooltip

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.style.Dimens
import bk.j_2
import ck.b_2
import ck.k_2
import core.utils.capitalizeWords
import core.utils.overlayCornerRadius
import gk.d_2
import gk.e_2

/**
 * The `Tooltip` function is a composable that anchors a balloon tooltip
 * with text content to the given content.
 *
 * @param modifier Modifier applied to the balloon anchor.
 * @param maxWidth Width of the tooltip body in dp.
 * @param tooltipText Text displayed in the tooltip.
 * @param title Optional second line; a default string is used when null.
 * @param visible Whether the tooltip should be visible initially.
 * @param highlighted Switches the tooltip between its two colour schemes.
 * @param onClick Optional callback used when the tooltip is clicked or dismissed with back.
 * @param customColors Optional overlay setting; a rounded default is used when null.
 * @param content The content the tooltip is anchored to.
 */
@Composable
fun Tooltip(
    modifier: Modifier,
    maxWidth: Int = 240,
    tooltipText: String,
    title: String? = null,
    visible: Boolean,
    highlighted: Boolean,
    onClick: (() -> Unit)? = null,
    customColors: e_2? = null,
    content: @Composable () -> Unit
) {
    val context = LocalContext.current
    // Keyed on visible and highlighted, so a change to either resets this to visible. A back press
    // or click hides the tooltip only until then.
    val isVisibleState = remember(visible, highlighted) { mutableStateOf(visible) }
    val balloonState = remember { mutableStateOf<k_2?>(null) }
    val tooltipDefaults = d_2(
        overlayCornerRadius(context),
        overlayCornerRadius(context)
    )
    val backgroundColor = if (highlighted) Color.e else Color.b

    // A new configurator is built when its inputs change. It is applied only when builderDsl below
    // is recreated.
    val builderSetup = remember(
        context,
        backgroundColor,
        customColors,
        tooltipDefaults
    ) {
        BalloonBuilderConfigurator(
            context = context,
            backgroundColor = backgroundColor,
            customColors = customColors,
            defaultColors = tooltipDefaults
        )
    }

    // The builder is only recreated and configured again when the highlight changes
    val builderContext = LocalContext.current
    val builderDsl = remember(highlighted) {
        j_2.a_2(builderContext).also(builderSetup)
    }

    // This runs on every composition. Hidden dismisses the stored window and visible calls b(0, 0)
    // on it. Both do nothing until a window has been stored.
    if (!isVisibleState.value) {
        balloonState.value?.dismiss()
    } else {
        balloonState.value?.b(0, 0)
    }

    // Back is intercepted only while visible. It hides the tooltip and then calls onClick, the
    // same as tapping the tooltip.
    BackHandler(enabled = isVisibleState.value) {
        isVisibleState.value = false
        onClick?.invoke()
    }

    val onAnchorComposed = remember(isVisibleState) {
        ComposeViewShowBalloon(isVisibleState, balloonState)
    }
    // The created balloon window is written into balloonState, which the visibility checks above
    // and onAnchorComposed read.
    val onWindowCreated = remember { CallbackLambda(0, balloonState) }

    b_2.a(
        modifier,
        builderDsl,
        highlighted,
        onAnchorComposed,
        onWindowCreated,
        {
            Column(
                modifier = Modifier
                    .width(maxWidth.dp)
                    .padding(Dimens.tooltipPadding)
                    .clickableNoIndication {
                        // Visibility is set before onClick runs, so the callback sees the tooltip
                        // already hidden.
                        isVisibleState.value = false
                        onClick?.invoke()
                    }
            ) {
                Text(
                    text = tooltipText,
                    modifier = Modifier.fillMaxWidth(),
                    color = if (highlighted) Color.b else Color.e,
                    lineHeight = 21.sp,
                    style = TextStyle(fontSize = 14.sp, fontWeight = FontWeight(400))
                )

                // A null title falls back to the default string. Either way, the label is shown
                // with its words capitalized.
                val textLabel = title ?: stringResource(R.string.click_to_start_session)

                Text(
                    text = textLabel.capitalizeWords(),
                    modifier = Modifier
                        .padding(top = 8.dp)
                        .fillMaxWidth(),
                    color = if (highlighted) Color.b else Color.e,
                    textAlign = TextAlign.End,
                    lineHeight = 21.sp,
                    style = TextStyle(fontSize = 14.sp, fontWeight = FontWeight(700))
                )
            }
        }
    ) {
        content()
    }
}
