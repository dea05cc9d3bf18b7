/*
 * Renders a workout footer as a vertical stack of tappable buttons: Finish on top, then an
 * optional Settings button, then Cancel. WorkoutFooter picks each button's strings, icon, tint and
 * corner shape, and passes in a modifier that clips and then makes the button clickable.
 * FooterButton and SettingsButton only lay out an icon and a label inside that modifier. The
 * enabled flag is passed down to choose background and tint colors, and each tap calls its
 * callback directly.
 */
@file:JvmName("WorkoutFooterKt")

package app.resttimer.ui

import com.gartedor.fitness.R

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp
import app.ui.style.AppTypography
import app.ui.style.Dimens
import app.ui.style.ThemeColors

/**
 * Settings and Cancel form one card: Settings rounds only its top corners, a divider sits between
 * them, and Cancel rounds only its bottom corners. When showSettings is false, Cancel is drawn
 * alone with only its bottom corners rounded.
 */
@Composable fun WorkoutFooter(enabled: Boolean, showSettings: Boolean, onCancelClicked: () -> Unit, onFinishClicked: () -> Unit, onWorkoutSettingsClicked: () -> Unit, ) {

    var modifier = Modifier.padding(
        start = Dimens.largeGap.dp,
        top = Dimens.largeGap.dp,
        end = Dimens.largeGap.dp,
        bottom = Dimens.mediumGap.dp
    )
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
    ) {
        // Finish uses the centered icon-over-label layout and is rounded on all four corners. Clip
        // comes before clickable so the press ripple stays inside the rounded shape.
        SettingsButton(
            enabled = enabled,
            title = stringResource(id = R.string.action_finish),
            subtitle = stringResource(id = R.string.action_finish),
            icon = painterResource(id = R.drawable.ic_done),
            color = if (enabled) ThemeColors.white else ThemeColors.azure,
            modifier = Modifier
                .clip(RoundedCornerShape(Dimens.cornerTiny.dp))
                .clickable(onClick = { onFinishClicked() })
        )
        // Gap that separates Finish from the Settings/Cancel card below it.
        Spacer(modifier = Modifier.height(Dimens.mediumGap.dp))
        if (showSettings) {
            // None of the clickable modifiers read enabled, so taps reach the callbacks in both
            // states; enabled only changes the colors.
            FooterButton(
                enabled = enabled,
                title = stringResource(id = R.string.action_settings),
                subtitle = stringResource(id = R.string.action_settings),
                icon = painterResource(id = R.drawable.ic_settings),
                color = if (enabled) ThemeColors.white else ThemeColors.azure,
                modifier = Modifier
                    .clip(RoundedCornerShape(topStart = Dimens.cornerTiny.dp, topEnd = Dimens.cornerTiny.dp))
                    .clickable(onClick = { onWorkoutSettingsClicked() })
            )
            // Full-width strip of Dimens.fullGap height, colored accent or divider, that serves as
            // the separator line between Settings and Cancel.
            Spacer(
                modifier =
                Modifier
                    .height(Dimens.fullGap.dp)
                    .fillMaxWidth()
                    .background(if (enabled) ThemeColors.accent else ThemeColors.divider)
            )
        }
        FooterButton(
            enabled = enabled,
            title = stringResource(id = R.string.action_cancel),
            subtitle = stringResource(id = R.string.action_cancel),
            icon = painterResource(id = R.drawable.ic_cancel),
            color = if (enabled) ThemeColors.surfaceWhite else ThemeColors.pewter,
            modifier = Modifier
                .clip(RoundedCornerShape(bottomEnd = Dimens.cornerTiny.dp, bottomStart = Dimens.cornerTiny.dp))
                .clickable(onClick = { onCancelClicked() })
        )
    }
}


/**
 * Lays out the icon and then the label in a row. The caller's modifier comes first in the chain,
 * so its clip also bounds the background, and the clickable area includes the padding.
 */
@Composable fun FooterButton(enabled: Boolean, title: String, subtitle: String, icon: Painter, color: Color, modifier: Modifier, ) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
            .fillMaxWidth()
            .background(if (enabled) ThemeColors.surfaceLight else ThemeColors.offWhite)
            .padding(Dimens.largeGap.dp)
    ) {
        // subtitle is used only as the icon's accessibility description and is never shown as
        // text.
        Icon(
            painter = icon,
            contentDescription = subtitle,
            modifier = Modifier.size(Dimens.iconSizeLarge.dp),
            tint = color
        )
        Text(
            style = AppTypography.smallTypography.h4,
            text = title,
            color = color,
            modifier = Modifier.padding(start = Dimens.largeGap.dp)
        )
    }
}

/**
 * Takes the same inputs as FooterButton but stacks the icon above the label, centered. Unlike
 * FooterButton, it sets no size modifier on the icon.
 */
@Composable fun SettingsButton(enabled: Boolean, title: String, subtitle: String, icon: Painter, color: Color, modifier: Modifier, ) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = modifier
            .fillMaxWidth()
            .background(if (enabled) ThemeColors.surfaceLight else ThemeColors.offWhite)
            .padding(Dimens.largeGap.dp)
    ) {
        Icon(painter = icon,
            contentDescription = subtitle,
            tint = color
        )
        // Top padding separates the label from the icon above it, where FooterButton uses start
        // padding instead.
        Text(
            style = AppTypography.smallTypography.h4,
            text = title,
            color = color,
            modifier = Modifier.padding(top = Dimens.mediumGap.dp)
        )
    }
}
