/*
 * Draws the rest-timer introduction: a centered header, two rows that each pair a round icon with
 * a title and message, and a call-to-action button. A single flag, isSuccessfulRest, flows from
 * RestTimerIntroScreen into IntroHeader and each IntroContent call, and it chooses every
 * background and text color, switching the screen between a primary-colored and a white look. Each
 * row's icon, title and body come from a RestTimerIntroModel that is built at the call site from
 * drawable and string resources. The composables hold no state, so the caller supplies both the
 * flag and the click callback.
 */
package app.resttimer

import com.gartedor.fitness.R

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.ui.style.AppTypography
import app.ui.style.ThemeColors
import app.ui.widgets.ActionButton
import defaults.Dimens
import defaults.ScreenAction

@Composable
fun RestTimerIntroScreen(
    isSuccessfulRest: Boolean,
    onCtaClick: () -> Unit
) {
    val dimens = Dimens

    // When this is primary, the children switch to lighter text colors (surfaceLight, secondary),
    // so both branches here and in the children have to change together to keep text readable.
    val backgroundColor = if (isSuccessfulRest) {
        ThemeColors.primary
    } else {
        Color.White
    }

    // The Box fills the width but wraps its height, so BottomCenter puts the button against the
    // bottom of the taller child and draws it on top of the content column rather than below it.
    Box(
        modifier = Modifier.fillMaxWidth().background(
            color = backgroundColor,
            shape = RectangleShape
        )
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Header
            Spacer(Modifier.height(Dimens.imageSpacing))

            // Segment #1
            IntroHeader(isSuccessfulRest = isSuccessfulRest)
            Spacer(Modifier.height(Dimens.textSpacing))
            // Titles are uppercased with Kotlin's uppercase(), which ignores the device locale,
            // while the bodies keep their resource casing.
            IntroContent(
                isSuccessfulRest = isSuccessfulRest,
                restTimerIntroModel = RestTimerIntroModel(
                    iconId = R.drawable.ic_tap,
                    title = stringResource(R.string.title_get_ready_up).uppercase(),
                    body = stringResource(R.string.message_get_ready_up)
                ),
                dimens = dimens
            )

            // Segment #2
            Spacer(Modifier.height(Dimens.sectionSpacing))
            IntroContent(
                isSuccessfulRest = isSuccessfulRest,
                restTimerIntroModel = RestTimerIntroModel(
                    iconId = R.drawable.ic_info,
                    title = stringResource(R.string.title_timer_skip).uppercase(),
                    body = stringResource(R.string.message_timer_skip)
                ),
                dimens = dimens
            )

            // The trailing spacer is the last part of the content column's measured height, which
            // sets where the overlaid button ends up.
            Spacer(Modifier.height(Dimens.sectionSpacing))
        }

        // Button
        Column(
            modifier = Modifier.align(Alignment.BottomCenter)
        ) {
            // The button is enabled only when isSuccessfulRest is true, though the same onCtaClick
            // is passed in either state.
            ActionButton(
                enabled = isSuccessfulRest,
                text = "Got it".uppercase(),
                modifier = Modifier.padding(horizontal = Dimens.horizontalPadding),
                onClickEvent = onCtaClick
            )
            // The side padding is reused as the button's bottom gap, so changing horizontalPadding
            // also moves the button off the bottom edge.
            Spacer(Modifier.height(Dimens.horizontalPadding))
        }
    }
}

/**
 * The inner Column is centered in a full-width Box and is only as wide as its longer text, so the
 * title centers within that width.
 */
@Composable
internal fun IntroHeader(
    isSuccessfulRest: Boolean,
) {
    Box(
        modifier = Modifier.fillMaxWidth()
    ) {
        Column(
            modifier = Modifier.align(Alignment.Center)
        ) {
            Text(
                text = stringResource(R.string.title_rest_timer_intro).uppercase(),
                modifier = Modifier.align(Alignment.CenterHorizontally),
                style = AppTypography.smallTypography.h6,
                color = if (isSuccessfulRest) {
                    ThemeColors.mutedText
                } else {
                    ThemeColors.lightBlue
                }
            )
            // This Text has no alignment, so it starts at the column's start edge, and when it is
            // the longer text it sets the column width.
            Text(
                text = stringResource(R.string.message_rest_timer_intro).uppercase(),
                style = AppTypography.largeTypography.h2,
                color = if (isSuccessfulRest) {
                    ThemeColors.surfaceLight
                } else {
                    ThemeColors.azure
                }
            )
        }
    }
}


@Composable
internal fun IntroContent(
    isSuccessfulRest: Boolean,
    restTimerIntroModel: RestTimerIntroModel,
    dimens: ScreenAction
) {
    // The same padding sets the icon's start inset and the text's end and bottom insets, so it
    // also sets the vertical gap between stacked rows.
    val padding = Dimens.horizontalPadding
    val backgroundColor = if (isSuccessfulRest) {
        ThemeColors.surfaceLight
    } else {
        ThemeColors.lightGrey
    }
    Box(
        modifier = Modifier.fillMaxWidth()
    ) {
        // The icon sits at the left, pushed down by iconTopPadding, and the text column follows
        // after a textSpacing gap.
        Row {
            Box(
                modifier = Modifier.padding(start = padding, top = Dimens.iconTopPadding)
            ) {
                // The circle diameter reuses Dimens.imageSpacing, so changing the header gap also
                // resizes every icon.
                Surface(
                    modifier = Modifier.size(Dimens.imageSpacing),
                    shape = CircleShape,
                    color = backgroundColor
                ) {
                    // This Box fills the circle so that the icon is centered inside it whatever
                    // the icon's own size.
                    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                        Icon(painter = painterResource(id = restTimerIntroModel.iconId), contentDescription = "ic_tap")
                    }
                }
            }
            Spacer(Modifier.width(Dimens.textSpacing))
            // Title and message
            Column(
                modifier = Modifier.padding(end = padding, bottom = padding)
            ) {
                Text(
                    text = restTimerIntroModel.title,
                    style = AppTypography.smallTypography.h5,
                    color = if (isSuccessfulRest) {
                        ThemeColors.surfaceLight
                    } else {
                        ThemeColors.primary
                    }
                )
                // The body uses the caption style but forces bold weight on top of it.
                Text(
                    text = restTimerIntroModel.body,
                    style = AppTypography.smallTypography.caption,
                    fontWeight = FontWeight.Bold,
                    color = if (isSuccessfulRest) {
                        ThemeColors.secondary
                    } else {
                        ThemeColors.lightBlue
                    }
                )
            }
        }
    }
}
