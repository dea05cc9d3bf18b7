/*
 * Compose UI for picking a workout type. showWorkoutTypeSheet fills the screen with a Box holding
 * two columns: a centred one with an upper-cased title, two option cards side by side and an
 * underlined "more info" link, and a bottom one with a heading and a confirm button. Each option
 * card comes from showInfoCard, which wraps CardContent in a Card whose border depends on the
 * sheet state. Tapping a card reports its WorkoutType through onWorkoutTypeChanged, and the
 * caller's new state decides which card shows the border. showWorkoutState shows SettingsContent
 * only while the effect supplier returns Dismiss.
 */
package train.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.compose.material.Card
import app.resttimer.ui.SettingsContent
import app.ui.style.AppTypography
import app.ui.style.Dimens
import app.ui.style.ThemeColors
import app.ui.widgets.ActionButton
import com.gartedor.resources.R
import app.ui.style.Dimens as DefaultDimens
import defaults.ScreenAction
import workoutscreen.WorkoutEffect
import workoutscreen.WorkoutTypeState
import workout.WorkoutType as WorkoutType2

@Composable
fun showWorkoutState(
    visible: Boolean,
    onDismiss: () -> Unit,
    workoutEffect: () -> WorkoutEffect,
    screenAction: ScreenAction
) {
    // workoutEffect is a lambda called during composition, so the effect is read again on each
    // recomposition; any value other than Dismiss composes nothing.
    if (workoutEffect() == WorkoutEffect.Dismiss) {
        SettingsContent(isTracking = visible, onCloseClicked = onDismiss, dimens = screenAction)
    }
}

/**
 * Builds one option card; clicks and sizing come only from the caller's modifier, and the card
 * adds no input handling of its own.
 */
@Composable
fun showInfoCard(
    selected: Boolean,
    showDivider: Boolean,
    iconId: Int,
    imageContentDescription: String,
    title: String,
    description: String,
    modifier: Modifier = Modifier,
    showBadge: Boolean = false,
    hidden: Boolean = false
) {
    // A border is drawn only when showDivider is true, and its colour then follows selected
    // (accent when true, accentLight otherwise); null gives a borderless card.
    val borderModifier = when {
        showDivider -> if (selected) {
            BorderStroke(2.dp, ThemeColors.accent)
        } else {
            BorderStroke(2.dp, ThemeColors.accentLight)
        }
        else -> null
    }
    // Background follows selected on its own, regardless of showDivider.
    val containerColor = if (selected) ThemeColors.surfaceWhite else ThemeColors.white

    // The positional arguments map to Card's modifier, shape and background colour in that order;
    // zero elevation leaves the border as the only outline.
    Card(
        modifier,
        RoundedCornerShape(Dimens.cornerTiny.dp),
        containerColor,
        border = borderModifier,
        elevation = 0.dp
    ) {
        ConstraintLayout {
            // description is passed on as subtitle and imageContentDescription as caption.
            CardContent(
                selected = selected,
                iconId = iconId,
                title = title,
                subtitle = description,
                caption = imageContentDescription,
                showBadge = showBadge,
                hidden = hidden,
                showDivider = showDivider
            )
        }
    }
}

/**
 * tracked does two things here: it hides the Tracked card and blocks its selection.
 */
@Composable
fun showWorkoutTypeSheet(
    darkTheme: Boolean,
    state: WorkoutTypeState,
    onConfirmButtonClicked: () -> Unit,
    onWorkoutTypeChanged: (WorkoutType2) -> Unit,
    tracked: Boolean,
    onMoreInfoClicked: () -> Unit
) {
    // Content is drawn only for the Selected state.
    when (state) {
        is WorkoutTypeState.Selected -> {
            // The Box fills the screen so that the two child columns can align independently to
            // its centre and its bottom edge.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(if (darkTheme) ThemeColors.black else ThemeColors.lightPink, RectangleShape)
                    .padding(
                        start = Dimens.largeGap.dp,
                        end = Dimens.largeGap.dp,
                        bottom = Dimens.xxLargeGap.dp
                    )
            ) {
                Column(
                    modifier = Modifier
                        .align(Alignment.Center)
                        .fillMaxWidth(),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Kotlin's uppercase() uses invariant-locale rules, so the casing does not
                    // depend on the device language.
                    val text = stringResource(R.string.workout_type_bottom_sheet_title).uppercase()
                    Text(
                        text = text,
                        modifier = Modifier.padding(Dimens.largeGap.dp),
                        color = if (darkTheme) ThemeColors.surfaceLight else ThemeColors.black,
                        style = AppTypography.smallTypography.h5
                    )

                    // Both cards get weight(1f), so they split the width left after the smallGap
                    // spacing equally.
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(Dimens.smallGap.dp),
                    ) {
                        // The checklist card is always selectable, and its border shows when the
                        // state already holds CheckList.
                        showInfoCard(
                            modifier = Modifier
                                .weight(1f)
                                .clickable(onClick = {
                                    onWorkoutTypeChanged.invoke(WorkoutType2.CheckList)
                                }),
                            showDivider = state.selectedWorkoutType == WorkoutType2.CheckList,
                            imageContentDescription = stringResource(R.string.workout_type_checklist_caption),
                            iconId = if(darkTheme) R.drawable.darktheme_check_list_icon else com.gartedor.resources.R.drawable.lighttheme_check_list_icon,
                            title = stringResource(id = R.string.workout_type_checklist_title),
                            description = stringResource(id = R.string.workout_type_checklist_description),
                            selected = darkTheme,
                            showBadge = false
                        )

                        // While tracked is true, taps on this card are ignored and it is passed
                        // hidden = true; it is also the only card that asks for a badge.
                        showInfoCard(
                            modifier = Modifier
                                .weight(1f)
                                .clickable(onClick = {
                                    if (!tracked) {
                                        onWorkoutTypeChanged.invoke(WorkoutType2.Tracked)
                                    }
                                }),
                            showDivider = state.selectedWorkoutType == WorkoutType2.Tracked,
                            imageContentDescription = stringResource(R.string.workout_type_tracked_caption),
                            iconId = if (darkTheme) R.drawable.darktheme_timer_icon else com.gartedor.resources.R.drawable.lighttheme_timer_icon,
                            title = stringResource(id = R.string.workout_type_tracked_title),
                            description = stringResource(id = R.string.workout_type_tracked_description),
                            selected = darkTheme,
                            showBadge = true,
                            hidden = tracked
                        )
                    }

                    // The text is the tip, a space, then the underlined link text; only the link
                    // carries the annotation, so taps on the tip do nothing.
                    val annotatedText = buildAnnotatedString {
                        append(stringResource(R.string.workout_type_more_information_tip))
                        append(" ")
                        withStyle(SpanStyle(textDecoration = TextDecoration.Underline)) {
                            // The annotation is never popped, so it runs to the end of the text;
                            // because the link is appended last, it covers exactly the link text.
                            pushStringAnnotation(tag = "more info", annotation = "more info")
                            val textMoreInfo = stringResource(R.string.workout_type_more_information)
                            append(textMoreInfo)
                        }
                    }

                    // DefaultDimens is an alias for the same Dimens object used elsewhere in this
                    // file.
                    Spacer(modifier = Modifier.height(DefaultDimens.sheetHeight.dp))

                    // onClick receives the tapped character offset, and the zero-width query at
                    // that offset returns the "more info" annotation only inside the link; for
                    // example, tapping the first character of the tip returns an empty list, so
                    // onMoreInfoClicked is not called.
                    ClickableText(
                        text = annotatedText,
                        style = AppTypography.smallTypography.body2.copy(
                            color = if (darkTheme) ThemeColors.textSecondaryDark else ThemeColors.textSecondaryLight,
                            fontSize = 14.sp
                        ),
                        onClick = { offset ->
                            annotatedText.getStringAnnotations(tag = "more info", start = offset, end = offset)
                                .firstOrNull()
                                ?.let { onMoreInfoClicked() }
                        }
                    )
                }

                // This column is declared after the centred one, so where the two overlap it draws
                // on top.
                Column(
                    modifier = Modifier.align(Alignment.BottomCenter)
                ) {
                    Text(
                        text = stringResource(R.string.workout_type_heading),
                        modifier = Modifier.padding(Dimens.largeGap.dp),
                        color = if (darkTheme) ThemeColors.headingDark else ThemeColors.headingLight,
                        textAlign = TextAlign.Center,
                        style = AppTypography.smallTypography.body1
                    )

                    // The confirm label is upper-cased like the title, and the click is forwarded
                    // straight to onConfirmButtonClicked.
                    ActionButton(
                        enabled = darkTheme,
                        text = stringResource(R.string.workout_type_confirm_cta).uppercase(),
                        onClickEvent = onConfirmButtonClicked,
                    )
                }
            }
        }
    }
}
