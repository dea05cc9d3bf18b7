package com.gartedor.gartedor66.onboarding.ui

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController

import com.gartedor.gartedor66.R as Gartedor66R

/**
 * Back button action: leaves the screen through the back stack or the navigation action,
 * depending on the view model.
 */
internal class NavigateBackAction(
    private val fragment: Gartedor66ConfirmationFragment
) : () -> Unit {
    /**
     * The view model is read at click time, so the remembered action still honours a later change
     * to shouldPopBackStack.
     */
    override fun invoke() {
        if (fragment.viewModel.shouldPopBackStack) {
            fragment.findNavController().u()
        } else {
            // Leaves through the navigateBack action instead of popping the back stack.
            fragment.findNavController()
                .navigate(ActionOnlyNavDirections(Gartedor66R.id.navigateBack))
        }
    }
}
