/*
 * Renders a rounded, pill-shaped button in one of three looks chosen by a PillState. The
 * theme-reading entry point pulls four colors from LocalColorScheme and hands them to a
 * dispatcher. The dispatcher picks the selected, text or icon variant and decides which colors
 * fill the pill and which tint its content. Every variant draws through one shared Material3
 * Button wrapper, and only the selected variant enables it and forwards the caller's click.
 */
package app.pill

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.compose.wrappers.LocalColorScheme
import app.theme.Dimensions
import app.theme.TextStyles

/**
 * Pill button that chooses style based on [pillState] and theme colors.
 *
 * @param modifier Outer modifier; a minimum height is applied internally.
 * @param pillState The current state of the pill.
 * @param text Button label text.
 * @param iconRes Optional icon drawable resource to show alongside text.
 * @param onClick Click callback for enabled states.
 */
@Composable
fun PillButton(
    modifier: Modifier = Modifier,
    pillState: PillState,
    text: String,
    @DrawableRes iconRes: Int? = null,
    onClick: () -> Unit
) {
    // These are read from the composition local, so a change to the provided scheme recomposes the
    // button with the new colors.
    val color1 = LocalColorScheme.current.primary
    val color2 = LocalColorScheme.current.onPrimary
    val color3 = LocalColorScheme.current.secondary
    val color4 = LocalColorScheme.current.onSecondary

    PillButtonByState(
        modifier = modifier,
        pillState = pillState,
        color1 = color1,
        color2 = color2,
        color3 = color3,
        color4 = color4,
        text = text,
        iconRes = iconRes,
        onClick = onClick
    )
}
@Composable
fun PillButtonByState(
    modifier : Modifier = Modifier,
    pillState: PillState,
    color1: Color,
    color2: Color,
    color3: Color,
    color4: Color,
    text: String,
    @DrawableRes iconRes: Int? = null,
    onClick: () -> Unit
) {
    // SELECTED fills with color1 and labels in color3. TEXT fills with color2 and labels in
    // color4. ICON fills with color1, draws the spinner in color3 and ignores text and iconRes.
    // Only SELECTED receives onClick, so taps do nothing in the other two states.
    when (pillState) {
        PillState.SELECTED -> {
            PillSelectedButton(
                modifier = modifier,
                color1 = color1,
                color2 = color3,
                text = text,
                iconRes = iconRes,
                onClick = onClick
            )
        }
        PillState.TEXT -> {
            PillTextButton(
                modifier = modifier,
                color1 = color2,
                color2 = color4,
                text = text,
                iconRes = iconRes,

            )
        }
        PillState.ICON -> {
            PillIconButton(
                modifier = modifier,
                color1 = color1,
                color2 = color3,
            )
        }
    }
}
@Composable
fun PillButtonBackground(
    modifier: Modifier,
    color1:Color,
    isSelected:Boolean,
    onClick: () -> Unit,
    content: @Composable RowScope.() -> Unit
){
    // Enabled follows isSelected, and disabledContainerColor equals containerColor, so a disabled
    // pill keeps the same fill instead of the dimmed default. RoundedCornerShape(50) rounds each
    // corner by half the size, which gives fully round ends. The 44.dp minimum height is chained
    // after the caller's modifier.
    Button(
        onClick = onClick,
        enabled = isSelected,
        modifier = modifier.defaultMinSize(minHeight = 44.dp),
        shape = RoundedCornerShape(50),
        colors = ButtonDefaults.buttonColors(
            containerColor = color1,
            disabledContainerColor = color1
        ),
        content = content
    )
}

@Composable
fun PillLabel(color1:Color, text:String, iconRes: Int?){
    // The icon and its trailing spacer appear only when iconRes is non-null; with null, the row
    // holds just the text.
    iconRes?.let {
        Icon(
            painter = painterResource(it),
            contentDescription = null,
            modifier = Modifier.size(Dimensions.medium2),
            tint = color1
        )
        Spacer(modifier = Modifier.size(Dimensions.extraSmall))
    }
    // Explicit colors on the text and icon override the Button's own content color, so the label
    // keeps the given color even when the button is disabled.
    Text(
        text = text.uppercase(),
        color = color1,
        style = TextStyles.bodyMedium
    )

}


/** Disabled pill showing the label. */
@Composable
fun PillTextButton(
    modifier: Modifier = Modifier,
    color1: Color,
    color2: Color,
    text: String,
    @DrawableRes iconRes: Int?
) {
    // A remembered no-op keeps the same lambda instance across recompositions; because the button
    // is disabled, it is never invoked.
    val onClick = remember{{}}
    PillButtonBackground(
        modifier = modifier,
        color1 = color1,
        isSelected = false,
        content = {
            PillLabel(
                color1 = color2,
                text = text,
                iconRes = iconRes
            )
        },
        onClick = onClick
    )
}

/** Filled pill for selected/emphasized states. */
@Composable
fun PillSelectedButton(
    modifier: Modifier = Modifier,
    color1: Color,
    color2: Color,
    text: String,
    @DrawableRes iconRes: Int?,
    onClick: () -> Unit
) {
    // This is the only variant that enables the button, so onClick fires on tap.
    PillButtonBackground(
        modifier = modifier,
        color1 = color1,
        isSelected = true,
        content = {
            PillLabel(
                color1 = color2,
                text = text,
                iconRes = iconRes
            )
        },
        onClick = onClick
    )
}

/** Disabled pill showing a progress indicator. */
@Composable
fun PillIconButton(
    modifier: Modifier = Modifier,
    color1: Color,
    color2: Color
) {
    // This uses the same remembered no-op as the text variant, and the pill holds only a progress
    // indicator with a 2.dp stroke.
    val onClick = remember{{}}

    PillButtonBackground(
        modifier = modifier,
        color1 = color1,
        isSelected = false,
        content = {
            CircularProgressIndicator(
                modifier = Modifier.size(Dimensions.progressIndicatorSize),
                color = color2,
                strokeWidth = 2.dp
            )
        },
        onClick = onClick
    )
}

/** The pill for callers naming its state `state`. */
@Composable
fun PillButton(
    modifier: Modifier = Modifier,
    state: PillState,
    text: String,
    onClick: () -> Unit
) = PillButton(modifier = modifier, pillState = state, text = text, onClick = onClick)
