/*
 * Handles standalone workout rail items. A click sends the bookmark toggle to the view model.
 * onItemBound looks up the workout at the given position, logs it with the author name, then
 * navigates by the workout's format and id.
 */
package athlete.plans.author

import android.widget.ImageView
import androidx.navigation.fragment.findNavController
import app.summary.WorkoutSummary
import app.ui.collapse.ContentAdapter
import app.ui.collapse.WorkoutNavigator
import com.gartedor.fitness.ui.athlete.plans.AuthorFragment
import workout.navigateToWorkout

class WorkoutItemCallback(
    private val items: List<ContentAdapter.Item<WorkoutSummary>>,
    private val defaultListener: AuthorFragment,
    private val athleteName: String
) : ContentAdapter.ItemListener<WorkoutSummary> {

    override fun onItemClick(item: ContentAdapter.Item<WorkoutSummary>) {
        defaultListener.getViewModel().onRailItemBookmarkClicked(item.id, item.contentType, item.bookmarked)
    }

    override fun onItemBound(i: Int, id: String, title: String, imageView: ImageView) {
        // Position i indexes the list given at construction, so it must match the bound rail; an
        // out-of-range i throws.
        val workout = items[i].value

        defaultListener.getViewModel().onWorkoutClicked(athleteName, workout.name)

        WorkoutNavigator(defaultListener.findNavController())
            .navigateToWorkout(workout.format, workout.id)
    }
}
