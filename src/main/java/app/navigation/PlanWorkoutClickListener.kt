/*
 * Click listener for a plan item that navigates to the plan preview destination, passing the
 * item's id and the fixed source string "workout"; the clicked view itself is not used.
 */
package app.navigation

import android.view.View
import androidx.navigation.fragment.findNavController
import app.contentsync.Workout2
import app.di.ViewPlanPreviewDirections
import app.plan4.PlanPreviewDataModel

class PlanWorkoutClickListener(
    val fragment: BaseWorkoutPreviewFragment<out Workout2>,
    val item: PlanPreviewDataModel
) : View.OnClickListener {

    override fun onClick(v: View) {
        BaseWorkoutPreviewFragment.LEVEL_ICONS
        val item = item
        val workoutIds = item.workoutIds
        val id = workoutIds.first()
        val f = fragment
        val index = item.id
        f.findNavController().navigate(ViewPlanPreviewDirections(index, "workout"))
    }
}
