/*
 * Handles a back press on the community completed-workouts screen. When the view model reports
 * that a forced update is needed, it opens ForceUpdateActivity and finishes the current activity;
 * otherwise it asks the host to go to the home screen.
 */
package app.communityworkouts

import android.content.Intent
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.lifecycleScope
import com.gartedor.fitness.ui.MainActivity
import com.gartedor.fitness.ui.communityworkouts.CommunityWorkoutsCompletedFragment
import com.gartedor.fitness.ui.forceupdate.ForceUpdateActivity
import kotlinx.coroutines.launch

/**
 * The handler is a function taking the callback, so it fits where an (OnBackPressedCallback) ->
 * Unit lambda is expected; the callback argument itself is not used.
 */
internal class CompletedFragmentBackPressHandler(private val fragment: CommunityWorkoutsCompletedFragment) :
    (OnBackPressedCallback) -> Unit {
    override fun invoke(callback: OnBackPressedCallback) {
        if (fragment.viewModel.forceUpdateNecessary) {
            fragment.requireActivity().startActivity(
                Intent(
                    fragment.requireContext(),
                    ForceUpdateActivity::class.java
                )
            )
            // Finishing after starting the update screen takes this activity off the back stack,
            // so going back from ForceUpdateActivity does not return here.
            fragment.requireActivity().finish()
        } else {
            // If the host activity is not a MainActivity, the as? cast yields null and nothing
            // happens.
            fragment.lifecycleScope.launch {
                (fragment.activity as? MainActivity)?.navigateToHomeScreen()
            }
        }
    }
}
