/*
 * Draws the small circular items of a habit color and day picker in Compose. Each function is a
 * stateless composable that draws only from its arguments. Indices come in 0-based and are shifted
 * by one, and entry 66 (index 65) is set apart to show the ic_action_edit drawable instead of a
 * number or a plain dot. Gradient items pass the habit's color strings to BlurredColorBlobs or
 * SweepGradientBackground, then layer a filled circle, a number or the icon on top in a centered
 * Box. Plain dots are 12dp with caller-given horizontal padding, the same unit colorSwatchRow uses
 * to size its bar.
 */
@file:JvmName("HabitColorPickers")

package app.compose.wrappers2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.wrappers2.drawBlobs as BlurredColorBlobs
import app.compose.wrappers2.drawSweepGradient as SweepGradientBackground
import app.ui.style.ThemeColors
import com.gartedor.fitness.R
import style.Dimens

/**
 * Picks between two shapes by key. At key 65 it draws a cell of size Dimens.horizontalPadding
 * holding a mediumCircle of blobs and the edit icon. Any other key, including larger ones, becomes
 * a 12dp blob dot padded by startPadding and endPadding. radiusDp is forwarded unchanged as the
 * blobs' id argument.
 */
@Composable
fun colorSelectorItem(
    startPadding: Int,
    endPadding: Int,
    selectedHabitColors: List<String>,
    radiusDp: Int,
    key: Int
) {
    // The 66th entry shows the icon on top of its colors.
    when (key + 1) {
        66 -> {
            Box(
                modifier = Modifier.size(Dimens.horizontalPadding),
                contentAlignment = Alignment.Center
            ) {
                BlurredColorBlobs(
                    modifier = Modifier
                        .size(Dimens.mediumCircle)
                        .background(Color.Transparent, CircleShape),
                    colors = selectedHabitColors,
                    id = radiusDp
                )

                // The top padding of Dimens.smallGap is inside the centered box, so it pushes the
                // icon down by half that gap. The contentDescription is left empty.
                Image(
                    painter = painterResource(R.drawable.ic_action_edit),
                    contentDescription = "",
                    modifier = Modifier
                        .align(Alignment.Center)
                        .padding(top = Dimens.smallGap),
                    contentScale = ContentScale.Crop
                )
            }
        }

        else -> {
            // Padding is applied before size, so the dot stays 12dp and its footprint is
            // startPadding + 12 + endPadding dp wide. For example, 4 + 12 + 4 = 20dp.
            BlurredColorBlobs(
                modifier = Modifier
                    .padding(
                        start = startPadding.dp,
                        top = Dimens.compactGap,
                        end = endPadding.dp,
                        bottom = Dimens.compactGap
                    )
                    .size(12.dp)
                    .background(Color.Transparent, CircleShape),
                colors = selectedHabitColors,
                id = radiusDp
            )
        }
    }
}

/**
 * Unlike colorSelectorItem, this applies the caller's modifier to the outer cell. It also chooses
 * between number and icon by a threshold rather than equality, so every index from 65 up shows the
 * icon.
 */
@Composable
fun numberedColorBadge(
    modifier: Modifier,
    index: Int,
    radiusDp: Int,
    selectedHabitColors: List<String>
) {
    val number = index + 1
    Box(
        modifier = modifier.size(Dimens.horizontalPadding),
        contentAlignment = Alignment.Center
    ) {
        BlurredColorBlobs(
            modifier = Modifier
                .size(Dimens.mediumCircle)
                .background(Color.Transparent, CircleShape),
            colors = selectedHabitColors,
            id = radiusDp
        )
        // Numbers up to 65 are written out, later ones show the icon.
        when {
            // Index 0 reads "1" and index 64 reads "65", drawn black, bold and 12sp at the center
            // of the blobs.
            number < 66 -> Text(
                text = number.toString(),
                modifier = Modifier.align(Alignment.Center),
                color = Color.Black,
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold
            )

            else -> Image(
                painter = painterResource(R.drawable.ic_action_edit),
                contentDescription = "",
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(top = Dimens.smallGap),
                contentScale = ContentScale.Crop
            )
        }
    }
}

/**
 * Draws a 6dp tall horizontal gradient bar through the given colors, padded by Dimens.barPadding
 * above and below. For count 3 the width is 2 * 20 + 3 * 12 = 76dp, and for count 1 it is just
 * 12dp. RoundedCornerShape with an Int takes a percent of the shorter side, so the 6dp bar gets
 * corners of about 0.18dp.
 */
@Composable
fun colorSwatchRow(
    count: Int,
    startPadding: Int,
    endPadding: Int,
    colors: List<Color>
) {
    // A thin bar as wide as `count` 12dp items with 20dp gaps between them.
    Box(
        modifier = Modifier
            .padding(
                start = startPadding.dp,
                top = Dimens.barPadding,
                end = endPadding.dp,
                bottom = Dimens.barPadding
            )
            .height(6.dp)
            .width(((count - 1) * 20 + count * 12).dp)
            .background(Brush.horizontalGradient(colors), RoundedCornerShape(3))
    )
}

/**
 * Draws a tinted edit icon at itemIndex 65 or a 12dp filled dot at any other index, with colors
 * chosen by isDark. When dark, both use outline; otherwise the icon uses lightGrey and the dot
 * uses inactiveBackground. The dot has the same padding and size as colorSelectorItem's dot, so
 * the two fill matching slots.
 */
@Composable
fun checkIcon(isDark: Boolean, itemIndex: Int, startPadding: Int, endPadding: Int) {
    when (itemIndex + 1) {
        66 -> {
            val colorFilter =
                ColorFilter.tint(if (isDark) ThemeColors.outline else ThemeColors.lightGrey)

            // This branch ignores startPadding and endPadding and pads by Dimens.tinyGap on all
            // sides instead.
            Image(
                painter = painterResource(id = R.drawable.ic_action_edit),
                contentDescription = "",
                modifier = Modifier.padding(Dimens.tinyGap),
                contentScale = ContentScale.Crop,
                colorFilter = colorFilter
            )
        }

        else -> {
            Box(
                modifier = Modifier
                    .padding(
                        start = startPadding.dp,
                        top = Dimens.compactGap,
                        end = endPadding.dp,
                        bottom = Dimens.compactGap
                    )
                    .size(12.dp)
                    .background(
                        if (isDark) ThemeColors.outline else ThemeColors.inactiveBackground,
                        CircleShape
                    )
            )
        }
    }
}

/**
 * Shows a number or the icon over a ring. SweepGradientBackground fills a mediumCircle and a
 * smaller filled disc covers its middle. As in numberedColorBadge, any position from 65 up shows
 * the icon.
 */
@Composable
fun coloredDayItem(
    position: Int,
    selectedHabitColors: List<String>,
    isEnabled: Boolean,
) {
    val number = position + 1
    Box(
        modifier = Modifier.size(Dimens.horizontalPadding),
        contentAlignment = Alignment.Center
    ) {
        SweepGradientBackground(
            modifier = Modifier
                .size(Dimens.mediumCircle)
                .background(Color.Transparent, CircleShape),
            colors = selectedHabitColors
        )
        // Being 4dp smaller than the gradient and centered, this disc leaves a 2dp band of
        // gradient on each side. It is outline when enabled and inactiveBackground when not.
        Box(
            modifier = Modifier
                .size(Dimens.mediumCircle - 4.dp)
                .background(
                    if (isEnabled) ThemeColors.outline else ThemeColors.inactiveBackground,
                    CircleShape
                )
        )
        // Text and icon colors follow isEnabled so they stand out on the disc: lightPink text or a
        // white tint when enabled, black otherwise.
        when {
            number < 66 -> Text(
                text = number.toString(),
                modifier = Modifier.align(Alignment.Center),
                color = if (isEnabled) ThemeColors.lightPink else Color.Black,
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold
            )

            else -> Image(
                painter = painterResource(R.drawable.ic_action_edit),
                contentDescription = "",
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(top = Dimens.smallGap),
                contentScale = ContentScale.Crop,
                colorFilter = ColorFilter.tint(if (isEnabled) Color.White else Color.Black)
            )
        }
    }
}

/**
 * Uses the same two shapes as colorSelectorItem, keyed on position 65 exactly. Instead of blobs,
 * it draws a ring made by SweepGradientBackground under a filled disc. The disc switches between
 * outline and inactiveBackground by isEnabled.
 */
@Composable
fun selectableDayItem(
    startPadding: Int,
    endPadding: Int,
    selectedHabitColors: List<String>,
    position: Int,
    isEnabled: Boolean,
) {
    when (position + 1) {
        66 -> {
            Box(
                modifier = Modifier.size(Dimens.horizontalPadding),
                contentAlignment = Alignment.Center
            ) {
                SweepGradientBackground(
                    modifier = Modifier
                        .size(Dimens.mediumCircle)
                        .background(Color.Transparent, CircleShape),
                    colors = selectedHabitColors
                )
                Box(
                    modifier = Modifier
                        .size(Dimens.mediumCircle - 4.dp)
                        .background(
                            if (isEnabled) ThemeColors.outline else ThemeColors.inactiveBackground,
                            CircleShape
                        )
                )
                Image(
                    painter = painterResource(R.drawable.ic_action_edit),
                    contentDescription = "",
                    modifier = Modifier
                        .align(Alignment.Center)
                        .padding(top = Dimens.smallGap),
                    contentScale = ContentScale.Crop,
                    colorFilter = ColorFilter.tint(if (isEnabled) Color.White else Color.Black)
                )
            }
        }

        else -> {
            // The ring is 1dp larger on every side than a plain dot.
            val inset = 1.dp
            // The padding is cut by the inset on each side while the box grows from 12 to 14dp.
            // The footprint therefore stays startPadding + 12 + endPadding wide and 2 * compactGap
            // + 12 tall, lining up with checkIcon's dots. Compose padding rejects negative values,
            // so startPadding, endPadding and Dimens.compactGap must each be at least 1dp.
            val verticalPadding = Dimens.compactGap - inset
            Box(
                modifier = Modifier
                    .padding(
                        start = startPadding.dp - inset,
                        top = verticalPadding,
                        end = endPadding.dp - inset,
                        bottom = verticalPadding
                    )
                    .size(14.dp),
                contentAlignment = Alignment.Center
            ) {
                // fillMaxSize makes the gradient cover the whole 14dp box.
                SweepGradientBackground(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(Color.Transparent, CircleShape),
                    colors = selectedHabitColors
                )
                // Size is applied before padding, so the drawn disc is 12.5 - 2 * 1 = 10.5dp. That
                // leaves a ring (14 - 10.5) / 2 = 1.75dp wide in the 14dp box.
                Box(
                    modifier = Modifier
                        .size(12.5.dp)
                        .padding(inset, inset, inset, inset)
                        .background(
                            if (isEnabled) ThemeColors.outline else ThemeColors.inactiveBackground,
                            CircleShape
                        )
                )
            }
        }
    }
}

/**
 * Draws a plain numbered disc with no gradient, sized like the other cells inside the caller's
 * modifier. number is 0-based and there is no icon case, so every value is written out.
 */
@Composable
fun dayLabel(
    modifier: Modifier,
    isEnabled: Boolean,
    number: Int,
) {
    Box(
        modifier = modifier.size(Dimens.horizontalPadding),
        contentAlignment = Alignment.Center
    ) {
        Box(
            modifier = Modifier
                .size(Dimens.mediumCircle)
                .background(
                    if (isEnabled) ThemeColors.outline else ThemeColors.inactiveBackground,
                    CircleShape
                )
        )
        // number 0 reads "1". The text is white on the outline disc when enabled and black on
        // inactiveBackground otherwise.
        Text(
            text = (number + 1).toString(),
            modifier = Modifier.align(Alignment.Center),
            color = if (isEnabled) Color.White else Color.Black,
            fontSize = 12.sp,
            fontWeight = FontWeight.Bold
        )
    }
}
