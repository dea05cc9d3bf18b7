/*
 * Holds one click listener shared by three screens, with the constructor index choosing the
 * action. Index 0 opens social sharing from the completed-workouts screen, 1 selects Gender2.Male
 * on the gender screen, and any other value runs the settings use case and shows a short snackbar.
 */
package app.communityworkouts

import android.view.View
import androidx.navigation.fragment.findNavController
import app.goal.Gender2
import app.ui.collapse.BaseScreenFragment
import com.google.android.material.snackbar.Snackbar
import com.gartedor.fitness.ui.communityworkouts.CommunityWorkoutsCompletedFragment
import com.gartedor.fitness.ui.settings.SettingsFragment
import com.gartedor.fitness.ui.socialSharing.SocialSharingType
import onboarding.SelectGenderFragment

// The index selects which screen's click action runs on the given fragment.
internal class MultiSwitchClickListener(private val fragment: BaseScreenFragment, private val index: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (index) {
            0 -> {
                // Each branch casts the fragment to the screen its index belongs to, so pairing an
                // index with another fragment type throws ClassCastException.
                val completedFragment = fragment as CommunityWorkoutsCompletedFragment
                // When no summary is loaded, an empty day id is passed.
                val action = CommunityWorkoutsCompletedFragmentDirections.actionToSocialSharing(
                    SocialSharingType.Community,
                    completedFragment.viewModel.summary?.dayId ?: ""
                )
                completedFragment.findNavController()
                    .navigate(action)
            }
            1 -> {
                val selectGenderFragment = fragment as SelectGenderFragment
                selectGenderFragment.viewModel.selectGender(Gender2.Male)
            }
            else -> {
                val settingsFragment = fragment as SettingsFragment
                // The binding is nullable, and the !! requires the settings view to still exist
                // when the click arrives.
                val binding = settingsFragment.binding!!
                settingsFragment.viewModel.useCase.execute()
                val message = settingsFragment.getString(2132018867)
                Snackbar.make(binding.scrollView, message, Snackbar.LENGTH_SHORT).show()
            }
        }
    }
}
