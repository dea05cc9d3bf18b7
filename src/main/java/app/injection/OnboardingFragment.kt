/*
 * Hosts the onboarding pager. onCreateView inflates the layout and binds it by hand into a
 * ViewPagerBinding. onViewCreated subscribes an OnboardingObserver to the view model state, then
 * sets the state from whether a date of birth is stored. The observer builds the ExplanationView
 * adapter and wires the buttons; after that, toggleCurrentScreen records a choice for the visible
 * screen and advances, and updatePageCounter shows the position. binding and adapter are shared
 * with the observer and page listener, and binding is non-null only between onCreateView and
 * onDestroyView.
 */
package app.injection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.viewModels
import app.binding.ControlBarBinding
import app.binding.ViewPagerBinding
import app.onboarding2.MainOnboardingState
import com.gartedor.fitness.R
import com.gartedor.fitness.ui.MainActivity
import com.gartedor.fitness.ui.common.CustomViewPager
import com.gartedor.fitness.ui.onboarding.OnBoardingActivity
import com.gartedor.fitness.ui.onboarding.viewmodels.MainOnboardingViewModel
import dagger.hilt.android.AndroidEntryPoint
import ui.helpers.setValueFromState

@AndroidEntryPoint
class OnboardingFragment : InjectedFragment(), OnboardingActions {

    /* Properties */

    override val hasCollapsingAppBar: Boolean
        get() = false

    /**
     * Pages moved per forward or back action, used by toggleCurrentScreen and by the left button
     * set up in OnboardingObserver.
     */
    internal val step: Int = 1

    internal val viewModel: MainOnboardingViewModel by viewModels()

    /**
     * Assigned by OnboardingObserver on setup and null before; its screens() list drives the
     * counter and the preference picked in toggleCurrentScreen.
     */
    internal var adapter: ExplanationView? = null

    internal var binding: ViewPagerBinding? = null

    /* Update view */

    internal fun updatePageCounter(nextScreen: Int) = with(binding!!) {
        // Converts the zero-based index to one-based, e.g. index 0 with 4 screens shows page 1 of
        // 4.
        val numScreens = adapter!!.screens().size
        val currentPage = nextScreen + 1
        includedLayout.titleView.text =
            getString(R.string.progress_label_text, currentPage, numScreens)
    }

    /* Actions */

    override fun toggleCurrentScreen(userChoice: Boolean) = with(viewModel) {
        // The screen at the current pager index decides which preference receives the user's
        // choice.
        val permission = adapter!!.screens()[binding!!.viewPager.currentItem]
        enablePreference(permission, userChoice)
        // Advances only after saving, so the choice applies to the screen the user was on.
        binding!!.run { viewPager.currentItem = viewPager.currentItem + step }
    }

    override fun finishOnboarding() {
        // With the as? cast, under any other host activity this method does nothing.
        val onBoardingActivity = activity as? OnBoardingActivity
        if (onBoardingActivity != null) {
            val onBoardingViewModel = onBoardingActivity.viewModel
            onBoardingViewModel.analyticsProvider.trackLogout()
            // The "New User" extra is carried over to the MainActivity intent, defaulting to
            // false.
            val isNewUser = onBoardingActivity.intent.getBooleanExtra("New User", false)
            onBoardingActivity.startActivity(MainActivity.createIntent(onBoardingActivity).putExtra("New User", isNewUser))
            // Finishing removes onboarding from the back stack once MainActivity is started.
            onBoardingActivity.finish()
        }
    }

    override fun setNextEnabled(enabled: Boolean) {
        binding!!.includedLayout.rightButton.isEnabled = enabled
    }

    /* Lifecycle Methods */

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.view_onboarding, container, false)
        val binding = root.run {
            // Child views are looked up manually; a missing ID throws with its resource name.
            val base = findViewById<View>(R.id.include)?.let(ControlBarBinding::bind)
                ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.include))
            val pager = findViewById<CustomViewPager>(R.id.pager)
                ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.pager))
            // The layout root must be a LinearLayout or this cast throws.
            ViewPagerBinding(
                this as LinearLayout,
                base,
                pager
            )
        }
        // Stores the binding in the field before handing its root to the framework.
        return binding.also { this.binding = binding }.rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the pager adapter lets OnboardingObserver rebuild the pager for a recreated
        // view, since its check looks at the pager's adapter while the fragment's adapter field is
        // kept.
        binding!!.viewPager.adapter = null
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to viewLifecycleOwner, so the observer is removed with the view.
        viewModel.state.observe(viewLifecycleOwner, OnboardingObserver(this))
        viewModel.mutableState.setValueFromState {
            MainOnboardingState(hasDateOfBirth = viewModel.userDataRepository.hasDateOfBirth())
        }
    }

    /* Companion object */

    companion object {

        const val FIRST_INDEX: Int = 0

    }
}
