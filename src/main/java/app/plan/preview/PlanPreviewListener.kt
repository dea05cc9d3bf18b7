/*
 * Turns selections on the plan preview screen into navigation. An item opens a ViewRestDirections
 * destination at once, while a workout starts a coroutine that looks the workout up and then opens
 * it.
 */
package app.plan.preview

import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.di.ViewRestDirections
import com.gartedor.fitness.ui.athlete.plan.PlanPreviewFragment
import kotlinx.coroutines.launch
import planpreview.PlanPreviewDomainModel

internal class PlanPreviewListener(
    private val fragment: PlanPreviewFragment,
    private val plan: PlanPreviewDomainModel,
) : ItemSelectionCallback {

    override fun onItemSelected(position: Int, id: String) {
        fragment.findNavController()
            .navigate(
                ViewRestDirections(
                    id,
                    "plan",
                    position,
                    plan.days.size,
                    "",
                    plan.name
                )
            )
    }

    override fun onWorkoutSelected(id: String) {
        // The coroutine runs in the fragment's lifecycle scope, so the lookup is cancelled once
        // the fragment is destroyed.
        fragment.lifecycleScope.launch {
            WorkoutSelectionCoroutine(fragment, plan, id).select()
        }
    }
}
