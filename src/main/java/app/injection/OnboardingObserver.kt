/*
 * Performs one-time pager setup on the fragment when onboarding state arrives. It builds an
 * ExplanationView adapter from whether the state lacks a date of birth, attaches it with an
 * OnboardingPageListener, wires both buttons and starts showing network errors as snackbars.
 */
package app.injection

import androidx.lifecycle.Observer
import app.onboarding2.MainOnboardingState

class OnboardingObserver(

    private val fragment: OnboardingFragment

) : Observer<MainOnboardingState> {

    /* Implementation */

    override fun onChanged(state: MainOnboardingState) = with(fragment) {

        // Setup runs while adapter is null or the current pager has none; other emissions change nothing.
        if (adapter == null || binding?.viewPager?.run { adapter == null } == true) {
            val needsDateOfBirth = !state.hasDateOfBirth
            adapter = ExplanationView(
                childFragmentManager,
                needsDateOfBirth
            )
            binding!!.run {
                // The pager opens at index 0, so the counter starts at page 1.
                updatePageCounter(0)
                viewPager.run {
                    setEnablePageScroll(false)
                    // fragment.adapter is named explicitly because inside viewPager.run a bare
                    // adapter means the pager's own.
                    adapter = fragment.adapter
                    addOnPageChangeListener(OnboardingPageListener(fragment, binding!!))
                }
                includedLayout.run {
                    leftButton.setOnClickListener { viewPager.currentItem = viewPager.currentItem - fragment.step }
                    // The right button records false for the current screen and advances.
                    rightButton.setOnClickListener { fragment.toggleCurrentScreen(false) }
                }
            }
            // Registered inside the setup branch, so later state changes add no further error
            // observers.
            viewModel.networkTaskError.observe(viewLifecycleOwner, SnackbarObserver(binding!!))
        }
    }
}
