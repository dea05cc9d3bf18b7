/*
 * Click handler that dismisses the option tray by writing Dismissed into the view model's state.
 */
package com.gartedor.gartedor66.onboarding.ui

import optiontray.OptionTrayState

internal class DismissOptionTrayAction(
    private val fragment: Gartedor66ConfirmationFragment
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.optionTray.value = OptionTrayState.Dismissed
    }
}
