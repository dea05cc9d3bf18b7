/*
 * Returns a click action that moves the fragment's navigation back one level through navigateUp.
 */
package app.onboarding.actions

import androidx.navigation.fragment.findNavController
import com.gartedor.gartedor66.onboarding.ui.ChooseDailyGoalFragment

fun NavigateUpAction(fragment: ChooseDailyGoalFragment): () -> Unit {
  return {
    fragment.findNavController().navigateUp()
  }
}
