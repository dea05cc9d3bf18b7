/*
 * Observes the view model's state and draws the screen only once that state is Content. It shows
 * an optional participation dialog whose buttons send the alert actions, then a Scaffold with the
 * top bar and the page body. While the state is Initial nothing is drawn. System back is
 * intercepted to pop the back stack through the ComposeView.
 */
package com.gartedor.fitness.ui.settings.betaProgramme

import androidx.activity.compose.BackHandler
import androidx.compose.material.Scaffold
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.findNavController
import com.gartedor.fitness.ui.progress.ProgressFragmentAction
import app.hilt.participationOptions
import util.collectAsStateCompat

class StateContent(
    private val fragment: BetaProgrammeFragment,
    private val composeView: ComposeView
) {
    @Composable
    operator fun invoke() {
        // Initial is used as the value until the state flow first emits.
        val state by fragment.viewModel.viewState.collectAsStateCompat(BetaProgrammeState.Initial)
        val rememberScaffoldState = rememberScaffoldState()
        // While this is in composition, the back press pops the back stack instead of getting the
        // default handling.
        BackHandler { composeView.findNavController().popBackStack() }
        if (state is BetaProgrammeState.Content) {
            // The explicit cast is needed because state is a delegated property, and Kotlin does
            // not smart-cast delegated properties after an is check.
            if ((state as BetaProgrammeState.Content).shouldShowProgressOptInAlert) {
                participationOptions(
                    false,
                    onOkAction = { fragment.viewModel.sendAction(ProgressFragmentAction.OptOutAlertSeen) },
                    onCancelAction = { fragment.viewModel.sendAction(ProgressFragmentAction.CancelOptOutAlert) },
                )
            }

            Scaffold(
                scaffoldState = rememberScaffoldState,
                topBar = { ScaffoldContent(composeView).invoke() }
            ) {
                BetaPageContent(fragment).invoke()
            }
        }
    }
}
