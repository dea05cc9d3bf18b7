/*
 * Handles the join tap on ChangeYourLifeFragment: it reports a CTA tap through the fragment's view
 * model, then moves to the habit-choosing screen.
 */
package app.onboarding.actions

import androidx.navigation.fragment.findNavController
import com.gartedor.fitness.R
import tracking.ScreenRoute
import com.gartedor.gartedor66.onboarding.ui.ChangeYourLifeFragment

class ChangeYourLifeJoinAction(
    private val fragment: ChangeYourLifeFragment,
    val fromCopy: Boolean
) : Function0<Unit> {
    override fun invoke() {
            val viewModel = fragment.viewModel
            val listTab = ScreenRoute.WorkoutSummary
            val menuTab = fragment.requireContext()
            // The CTA name is read from a string resource through the fragment's context, so it
            // follows the app's current locale.
            viewModel.trackCtaTap(
                screenName = "gs66-join",
                ctaName = menuTab.getString(2132017752)
            )
            // fromCopy picks which of two navigation actions out of this fragment is followed;
            // navigate gets no arguments or options.
            val menuItem = if (fromCopy) R.id.action_changeYourLifeFragment_copy_to_chooseHabitFragment else R.id.action_changeYourLifeFragment_to_chooseHabitFragment
            fragment.findNavController().navigate(menuItem, null, null)
            return
    }
}
