/*
 * Draws a full-screen settings page whose colors and artwork switch on isTracking: a dark palette
 * with light icons while tracking, and a white background with black icons otherwise. A close icon
 * sits above a vertically scrolling column. The column holds a title, a weight header, two
 * illustrated sections that each have an uppercase heading and a description, and a closing
 * button. Both the icon and the button call onCloseClicked, so the caller handles both through one
 * callback. Spacing and horizontal padding come from the passed ScreenAction values.
 */
package app.resttimer.ui

import com.gartedor.fitness.R

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui.style.AppTypography
import app.ui.style.ThemeColors
import app.ui.widgets.ActionButton
import defaults.ScreenAction

@Composable
fun SettingsContent(isTracking: Boolean, onCloseClicked: () -> Unit, dimens: ScreenAction) {
	// Spacing and horizontal padding below are read from this. Only the two image heights are
	// fixed, at 320.dp.
	val Dimens = dimens
	// The background and close icon tint are computed once here. Each text below picks its color
	// inline from the same flag.
	val backgroundColor = if (isTracking) ThemeColors.backgroundDark else Color.White
	val iconTint = if (isTracking) ThemeColors.surfaceLight else ThemeColors.black

	Box(modifier = Modifier.fillMaxSize().background(backgroundColor, RectangleShape)) {
		Column(modifier = Modifier.fillMaxSize()) {
			// The close icon is placed outside the scrolling column, so it stays at the top while
			// the content scrolls.
			Image(
				painter = painterResource(id = R.drawable.ic_close),
				contentDescription = "Workout settings icon",
				modifier = Modifier.padding(top = Dimens.iconTopPadding).clickable(onClick = onCloseClicked),
				contentScale = ContentScale.Inside,
				colorFilter = ColorFilter.tint(iconTint),
			)

			// Scroll state is remembered here. The position survives recomposition, but the caller
			// cannot read or reset it.
			Column(
				modifier = Modifier.verticalScroll(rememberScrollState()),
				horizontalAlignment = Alignment.CenterHorizontally,
			) {
				// Headings are uppercased when rendered, while both description texts keep the
				// resource's own case.
				val title = stringResource(id = R.string.settings_page_title).uppercase()
				Text(
					title,
					modifier = Modifier,
					color = if (isTracking) ThemeColors.inverseOnSurface else ThemeColors.primary,
					style = AppTypography.smallTypography.h5
				)
				val weights = stringResource(id = R.string.workout_info_header_weight).uppercase()
				Text(
					weights,
					modifier = Modifier,
					color = if (isTracking) ThemeColors.accentLight else ThemeColors.black,
					style = AppTypography.largeTypography.h1,
				)
				Spacer(modifier = Modifier.height(Dimens.sectionSpacing))
				// The image is chosen as a light or black barbell drawable from the flag. It is
				// not tinted with a color filter the way the close icon is.
				Image(
					painter = if (isTracking) painterResource(id = R.drawable.ic_barbell) else painterResource(id = R.drawable.ic_barbell_black),
					contentDescription = "",
					modifier = Modifier.fillMaxWidth(1f).height(320.dp)
						.padding(start = Dimens.horizontalPadding, end = Dimens.horizontalPadding),
					contentScale = ContentScale.Fit,
				)
				Spacer(modifier = Modifier.height(Dimens.imageSpacing))
				Column(
					modifier = Modifier.fillMaxWidth()
						.padding(start = Dimens.horizontalPadding, end = Dimens.horizontalPadding)
				) {
					val doNotClickWarning = stringResource(id = R.string.settings_page_do_not_click_warning).uppercase()
					Text(
						doNotClickWarning,
						color = if (isTracking) ThemeColors.surfaceLight else ThemeColors.black,
						style = AppTypography.smallTypography.h5,
					)
					Spacer(modifier = Modifier.height(Dimens.textSpacing))
					val doNotClickWarningDescription = stringResource(id = R.string.settings_page_do_not_click_warning_description)
					Text(
						doNotClickWarningDescription,
						color = if (isTracking) ThemeColors.secondaryLight else ThemeColors.secondary,
						style = AppTypography.smallTypography.body2,
					)
				}
				Spacer(modifier = Modifier.height(Dimens.sectionSpacing))
				// This image is sized like the barbell image: full width, 320.dp high, and fitted
				// inside the horizontal padding.
				Image(
					painter = if (isTracking) painterResource(id = R.drawable.ic_timing) else painterResource(id = R.drawable.ic_timing_black),
					contentDescription = "",
					modifier = Modifier.fillMaxWidth(1f).height(320.dp)
						.padding(start = Dimens.horizontalPadding, end = Dimens.horizontalPadding),
					contentScale = ContentScale.Fit,
				)
				Spacer(modifier = Modifier.height(Dimens.imageSpacing))
				Column(
					modifier = Modifier.fillMaxWidth()
						.padding(start = Dimens.horizontalPadding, end = Dimens.horizontalPadding),
					horizontalAlignment = Alignment.Start
				) {
					val timing = stringResource(id = R.string.settings_page_timing_selection_listener).uppercase()
					Text(
						timing,
						color = if (isTracking) ThemeColors.surfaceLight else ThemeColors.black,
						style = AppTypography.smallTypography.h5
					)
					Spacer(modifier = Modifier.height(Dimens.textSpacing))
					val timingDescription = stringResource(id = R.string.settings_page_timing_selection_listener_description)
					Text(
						timingDescription,
						color = if (isTracking) ThemeColors.secondaryLight else ThemeColors.secondary,
						style = AppTypography.smallTypography.body2.copy(fontWeight = FontWeight.W800)
					)
				}
				Spacer(modifier = Modifier.height(Dimens.sectionSpacing))

				val clickToClose = stringResource(id = R.string.settings_page_click_to_close).uppercase()
				// This button repeats the close icon's action at the end of the scroll content,
				// and it receives isTracking along with the page.
				ActionButton(
					isTracking,
					clickToClose,
					Modifier.padding(start = Dimens.horizontalPadding, end = Dimens.horizontalPadding),
					onButtonClicked = onCloseClicked
				)
				// The trailing spacer leaves room below the button at the bottom of the scroll.
				Spacer(modifier = Modifier.height(Dimens.sectionSpacing))
			}
		}
	}
}
