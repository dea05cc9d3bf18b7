/*
 * Handles a click on a screen fragment and picks one of three navigations from an integer code,
 * casting the BaseScreenFragment target to the concrete screen for that branch. Code 0 opens the
 * progress screen of the plan shown in the preview and then records that event. Code 1 either
 * forces an app update or launches a coroutine back to the home screen. Any other code starts the
 * compose activity from settings.
 */
package app.plan.preview

import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.communityworkouts.BackToHomeScreenAction
import app.ui.collapse.BaseScreenFragment
import com.gartedor.fitness.ui.UIComposeActivity
import com.gartedor.fitness.ui.athlete.plan.PlanPreviewFragment
import com.gartedor.fitness.ui.athlete.plan.viewmodel.PlanPreviewViewState
import com.gartedor.fitness.ui.communityworkouts.CommunityWorkoutsCompletedFragment
import com.gartedor.fitness.ui.forceupdate.ForceUpdateActivity
import com.gartedor.fitness.ui.progress.PlanProgressArguments
import com.gartedor.fitness.ui.settings.SettingsFragment
import kotlinx.coroutines.launch

class NavigationClickListener(val target: BaseScreenFragment, val actionType: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when(actionType) {
            0 -> {
                val fragment = target as PlanPreviewFragment
                // This is a safe cast, so in any view state other than Content the click does
                // nothing.
                val viewState = fragment.viewModel.currentViewState as? PlanPreviewViewState.Content
                if (viewState != null) {
                    val plan = viewState.plan
                    if (plan != null) {
                        // Opens the progress screen of the previewed plan
                        fragment.findNavController().navigate(
                            2131362927,
                            PlanProgressArguments.toBundle(plan.id, plan.name),
                            null
                        )
                        val model = fragment.viewModel
                        // A plan without an author is tracked with an empty name. The tracking
                        // call runs only after navigate has returned without throwing.
                        model.analyticsTracker.trackPlanProgressOpened(plan.author?.name ?: "", plan.name)
                    }
                }
            }
            1 -> {
                val fragment = target as CommunityWorkoutsCompletedFragment
                // When an update is required, the update screen is started and the current
                // activity is finished, removing it from the back stack.
                if (fragment.viewModel.forceUpdateNecessary) {
                    fragment.requireActivity()
                        .startActivity(Intent(fragment.requireContext(), ForceUpdateActivity::class.java))
                    fragment.requireActivity().finish()
                } else {
                    // lifecycleScope cancels this coroutine once the fragment's lifecycle is
                    // destroyed.
                    fragment.lifecycleScope.launch(block = BackToHomeScreenAction(fragment))
                }
            }
            else -> {
                // Covers every action code other than 0 and 1.
                val fragment = target as SettingsFragment
                fragment.startActivity(Intent(fragment.requireContext(), UIComposeActivity::class.java))
            }
        }
    }
}
