/*
 * Handles plan rail items on the author screen. A click sends the item's bookmark toggle to the
 * view model, and onItemBound logs a plan click with the author name, then navigates to the plan
 * through ActionViewPlan.
 */
package athlete.plans.author

import android.widget.ImageView
import androidx.navigation.fragment.findNavController
import app.summary.PlanSummary
import app.ui.collapse.ContentAdapter
import com.gartedor.fitness.ui.athlete.plans.AuthorFragment

class PlanItemCallback(
    private val defaultListener: AuthorFragment,
    private val athleteName: String
) : ContentAdapter.ItemListener<PlanSummary> {

    override fun onItemClick(item: ContentAdapter.Item<PlanSummary>) {
        // Passes the item's id, content type and current bookmarked flag.
        defaultListener.getViewModel().onRailItemBookmarkClicked(item.id, item.contentType, item.bookmarked)
    }

    override fun onItemBound(i: Int, id: String, title: String, imageView: ImageView) {
        defaultListener.getViewModel().onPlanClicked(athleteName, title)

        defaultListener
            .findNavController()
            .navigate(ActionViewPlan(id))
    }
}
