/*
 * Draws the card for the active challenge, with two looks chosen by isActive: a primary-coloured
 * one and a white one. A tinted background image sits under a padded column. The column holds a
 * title row with an optional aura preview, then a progress row built from the challenge's
 * completedDays, totalDays and progress. Each colour is picked inline from isActive, so changing
 * one look means editing every branch together. Taps on the card go to onClick, and a fixed gap
 * follows the card.
 */
package app.challenge3

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.challenge2.ActiveChallengeUi
import components.GroupPreview
import style.Dimens
import style.Dimens as StyleDimens
import app.ui.style.ThemeColors
import style.ThemeTypography

/** Карточка активного челленджа */
@Composable
fun ChallengeCard(
    isActive: Boolean,
    challenge: ActiveChallengeUi,
    onClick: () -> Unit,
) {
    // Picked once for the Surface fill; the other isActive branches below choose text, track and
    // tint colours that contrast with this fill.
    val backgroundColor = if (isActive) ThemeColors.primary else ThemeColors.white

    // The outer Column exists so the trailing Spacer sits below the card and separates it from
    // whatever follows in a list.
    Column {
        // Modifiers apply in order, so the horizontal padding comes first and the click area and
        // shadow cover only the inset card, not its side margins. The Surface elevation is zero,
        // so the visible shadow comes only from the shadow modifier and its theme ambient and spot
        // colours.
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = Dimens.horizontalPadding,
                    end = Dimens.horizontalPadding,
                )
                .clickable(onClick = onClick)
                .shadow(
                    elevation = Dimens.horizontalPadding,
                    ambientColor = ThemeColors.shadowAmbient,
                    spotColor = ThemeColors.shadowSpot,
                ),
            shape = RoundedCornerShape(Dimens.contentGap),
            color = backgroundColor,
            elevation = 0.dp,
        ) {
            // Box stacks its children in order, so the background image is drawn first and the
            // text column is painted over it. The image scales with FillWidth from the top-start
            // corner, keeping its ratio across the full card width.
            Box(Modifier.fillMaxWidth().wrapContentHeight()) {
                // Фоновое изображение карточки
                Image(
                    painter = painterResource(2131231575),
                    contentDescription = "",
                    modifier = Modifier
                        .wrapContentHeight()
                        .fillMaxWidth()
                        .align(Alignment.TopStart),
                    alignment = Alignment.TopStart,
                    contentScale = ContentScale.FillWidth,
                    colorFilter = ColorFilter.tint(
                        if (isActive) Color(0xFF222222) else Color.Black.copy(alpha = 0.04f)
                    ),
                )
                // The bottom padding is the smaller gap because the progress column already ends
                // with its own 18.dp spacer.
                Column(
                    Modifier.padding(
                        start = Dimens.contentGap,
                        top = Dimens.contentGap,
                        end = Dimens.contentGap,
                        bottom = Dimens.smallContentGap,
                    ),
                ) {
                    // SpaceBetween pushes the text column to the start and the aura preview, when
                    // present, to the end edge.
                    Row(
                        modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // This column aligns to the top of the row instead of the row's centre, so
                        // the title stays level with the top of the 52.dp preview.
                        Column(Modifier.wrapContentWidth().align(Alignment.Top)) {
                            Text(
                                text = stringResource(2132017189),
                                color = if (isActive) ThemeColors.cardText else ThemeColors.black,
                                style = ThemeTypography.material.subtitle1.copy(fontSize = 12.sp, lineHeight = 18.sp),
                            )
                            Spacer(Modifier.height(6.dp))
                            Text(
                                text = stringResource(2132017766),
                                color = if (isActive) ThemeColors.secondaryTextOnPrimary else ThemeColors.secondaryText,
                                style = ThemeTypography.extra.secondary,
                            )
                        }
                        // The preview is drawn only when the aura has two or more colours. With
                        // zero or one colour the row holds just the text column and reserves no
                        // space at the end.
                        if (challenge.aura.colors.size >= 2) {
                            GroupPreview(Modifier.size(52.dp), challenge.aura.colors, challenge.aura.hashCode)
                        }
                    }
                    Spacer(Modifier.height(Dimens.contentGap))
                    // The weighted text-and-bar column is measured after the optional marker and
                    // the fixed-size icon, so the bar gets whatever width those two leave.
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        val completedDays = challenge.completedDays
                        val totalDays = challenge.totalDays
                        val trackColor = if (isActive) ThemeColors.trackOnPrimary else ThemeColors.track
                        Column(
                            modifier = Modifier.weight(1f).wrapContentHeight(),
                            verticalArrangement = Arrangement.Center,
                        ) {
                            // The string resource is formatted with completedDays and totalDays as
                            // its two arguments, in that order.
                            Text(
                                text = stringResource(2132017404, completedDays, totalDays),
                                color = if (isActive) ThemeColors.progressTextOnPrimary else ThemeColors.primary,
                                style = ThemeTypography.material.subtitle1.copy(fontSize = 12.sp, lineHeight = 18.sp),
                            )
                            Spacer(Modifier.height(8.dp))
                            // progress is passed through unchanged and read as a fraction of the
                            // bar, so 0.3f fills 30 percent of it. Only the left corners are
                            // rounded, so the right end meets the marker squarely.
                            LinearProgressIndicator(
                                progress = challenge.progress,
                                modifier = Modifier
                                    .height(StyleDimens.progressHeight)
                                    .fillMaxWidth()
                                    .clipToBounds()
                                    .clip(
                                        RoundedCornerShape(
                                            topStart = StyleDimens.progressCorner,
                                            bottomStart = StyleDimens.progressCorner,
                                        )
                                    ),
                                color = if (isActive) Color.White else Color.Black,
                                backgroundColor = trackColor,
                            )
                            // This spacer counts toward the column's height, so within the
                            // vertically centred row the text and bar sit higher than the icon's
                            // centre.
                            Spacer(Modifier.height(18.dp))
                        }
                        // Отметка после полосы прогресса, пока челлендж не завершён
                        if (completedDays != totalDays) {
                            // The 3.dp width includes the 2.dp end padding, leaving a 1.dp strip
                            // in the track colour; the top padding adds 4.dp above a strip that is
                            // progressHeight tall. For 10 of 10 days the condition fails and the
                            // marker disappears, so the icon follows the bar directly.
                            Box(
                                Modifier
                                    .width(3.dp)
                                    .padding(top = 4.dp, end = 2.dp)
                                    .height(StyleDimens.progressHeight)
                                    .clip(
                                        RoundedCornerShape(
                                            topStart = StyleDimens.markerCorner,
                                            bottomStart = StyleDimens.markerCorner,
                                        )
                                    )
                                    .background(trackColor)
                            )
                        }
                        // Border and fill both use trackColor, so the border only widens the
                        // filled circle and shows no ring of its own colour.
                        Box(
                            Modifier
                                .size(StyleDimens.iconBoxSize)
                                .border(BorderStroke(StyleDimens.borderWidth, trackColor), CircleShape)
                                .background(trackColor, CircleShape)
                        ) {
                            // The top padding of borderWidth shifts the icon down by that amount
                            // from the centre. Its tint is chosen to contrast with the
                            // track-coloured circle in each look.
                            Image(
                                painter = painterResource(2131231079),
                                contentDescription = stringResource(2132017263),
                                modifier = Modifier
                                    .padding(top = StyleDimens.borderWidth)
                                    .size(StyleDimens.iconSize)
                                    .align(Alignment.Center),
                                contentScale = ContentScale.Fit,
                                colorFilter = ColorFilter.tint(
                                    if (isActive) ThemeColors.white else ThemeColors.iconTint
                                ),
                            )
                        }
                    }
                }
            }
        }
        // The gap after the card equals the horizontal padding, matching the card's side insets.
        Spacer(Modifier.height(Dimens.horizontalPadding))
    }
}
