/*
 * Builds the click action for the join button.
 */
package app.onboarding.actions

import androidx.navigation.fragment.findNavController
import com.gartedor.gartedor66.R
import com.gartedor.gartedor66.onboarding.ui.ChooseDailyGoalFragment

fun JoinClickHandler(fragment: ChooseDailyGoalFragment): () -> Unit {
  return {
    with(fragment) {
      // Only exactly three selected goals go ahead: the tap is tracked, then navigation carries
      // the goals as an array. With any other count the click does nothing.
      if (viewModel.selectedGoal.toTypedArray().size == 3) {
        viewModel.trackCtaTap(
          screenName = "gs66-join",
          ctaName = requireContext().getString(R.string.your66_choose_daily_button_join)
        )
        findNavController().navigate(
          SelectedGoalsDirections(viewModel.selectedGoal.toTypedArray())
        )
      }
    }
  }
}
