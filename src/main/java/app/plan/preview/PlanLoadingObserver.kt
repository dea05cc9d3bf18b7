/*
 * Turns plan preview events into snackbars on the binding's root view. A BookmarkAdded event shows
 * a long snackbar and then clears focus. A BookmarkRemoved event shows a short snackbar.
 */
package app.plan.preview

import androidx.lifecycle.Observer
import app.binding.FragmentPlanPreviewBinding
import app.snackbar.snack
import app.view.removeFocus
import com.gartedor.fitness.ui.athlete.plan.viewmodel.PlanPreviewEvent

class PlanLoadingObserver(private val binding: FragmentPlanPreviewBinding) :
    Observer<PlanPreviewEvent> {
    override fun onChanged(event: PlanPreviewEvent) {
        when (event) {
            PlanPreviewEvent.BookmarkAdded -> {
                binding.rootView.snack(
                    com.gartedor.fitness.R.string.bookmark_snackbar_added,
                    isLong = true,
                )
                // Focus is cleared only after an addition; the removal branch leaves focus where
                // it is.
                binding.rootView.removeFocus()
            }
            PlanPreviewEvent.BookmarkRemoved -> {
                binding.rootView.snack(
                    com.gartedor.fitness.R.string.bookmark_snackbar_removed,
                    isLong = false,
                )
            }
        }
    }
}
