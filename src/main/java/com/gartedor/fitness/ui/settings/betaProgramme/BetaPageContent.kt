/*
 * Draws the body of the beta page as one scrollable column: an icon, a feedback section whose
 * callback passes ProgressFragmentAction.OptInToSurvey to the fragment's view model, and a
 * surface-coloured card with an upper-cased heading and an explanatory text. StateContent invokes
 * it inside the Scaffold body. It reaches the view model only through the fragment it is given, so
 * that fragment's view model must be reachable when the callback runs.
 */
package com.gartedor.fitness.ui.settings.betaProgramme

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.gartedor.fitness.R
import com.gartedor.fitness.ui.progress.ProgressFragmentAction
import common.betaLabelColor
import app.hilt.feedbackSection
import app.ui.style.AppTypography
import style.Dimens
import app.ui.style.ThemeColors

/**
 * Keeps no state of its own and holds the fragment only to reach its view model from the callback,
 * so building a new instance on each recomposition behaves the same.
 */
class BetaPageContent(
    private val fragment: BetaProgrammeFragment,
) {

    @Composable
    operator fun invoke() {
        // fillMaxSize with background paints the whole area even when the content is short, and
        // verticalScroll lets it scroll when it is taller than the screen.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(ThemeColors.background)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Padding is applied after size, so it shrinks the drawn image inside the fixed 140 dp
            // box instead of adding space around it.
            Image(
                painter = painterResource(R.drawable.image_progress_beta_icon),
                contentDescription = "Training App Beta Icon",
                modifier = Modifier
                    .size(140.dp)
                    .padding(top = Dimens.contentPadding, bottom = Dimens.sectionSpacing),
            )
            // The trailing lambda is handed to feedbackSection as its callback and forwards to the
            // view model's sendAction.
            feedbackSection(
                false,
                Modifier.padding(
                    start = Dimens.horizontalPadding,
                    top = Dimens.sectionSpacing,
                    end = Dimens.horizontalPadding
                )
            ) {
                fragment.viewModel.sendAction(ProgressFragmentAction.OptInToSurvey)
            }
            // The horizontalPadding dimension is reused here as a vertical gap between the
            // feedback section and the card.
            Spacer(modifier = Modifier.height(Dimens.horizontalPadding))
            Box(modifier = Modifier.padding(Dimens.smallSpacing)) {
                Column(
                    modifier = Modifier
                        .background(ThemeColors.surface)
                        .padding(Dimens.contentPadding)
                ) {
                    // Kotlin's uppercase() does not depend on the locale, so the heading is
                    // upper-cased the same way under every language setting.
                    Text(
                        text = stringResource(R.string.progress_beta_body).uppercase(),
                        color = betaLabelColor,
                        textAlign = TextAlign.Center,
                        style = AppTypography.typography.h5
                    )
                    Text(
                        text = stringResource(R.string.progress_beta_about),
                        modifier = Modifier.padding(top = Dimens.smallSpacing),
                        color = ThemeColors.secondaryText,
                        textAlign = TextAlign.Center,
                        style = AppTypography.typography.body1
                    )
                }
            }
        }
    }

}
