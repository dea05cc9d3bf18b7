package app.injection

import androidx.lifecycle.Observer
import app.onboarding2.MainOnboardingState
import app.ui.listeners.ConfirmClickListener
import app.ui.listeners.NavigationClickListener

class OnboardingObserver(

    private val fragment: OnboardingFragment

) : Observer<MainOnboardingState> {

    /* Implementation */

    override fun onChanged(state: MainOnboardingState) = with(fragment) {

        // Setup runs only while adapter is null; later emissions change nothing.
        if (adapter == null) {
            val needsDateOfBirth = !state.hasDateOfBirth
            adapter = ExplanationView(
                childFragmentManager,
                needsDateOfBirth
            )
            binding!!.run {
                // Needs the adapter set above; updatePageCounter reads its screen count.
                updatePageCounter(0)
                pager.run {
                    enablePageScroll = false
                    // Unqualified adapter here is the pager's own property.
                    adapter = fragment.adapter
                    addOnPageChangeListener(OnboardingPageListener(fragment, binding!!))
                }
                includedBinding.run {
                    leftButton.setOnClickListener(NavigationClickListener(1, fragment))
                    rightButton.setOnClickListener(ConfirmClickListener(1, fragment))
                }
            }
            viewModel.networkTaskError.observe(viewLifecycleOwner, SnackbarObserver(binding!!))
        }
    }
}
