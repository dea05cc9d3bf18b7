/*
 * Handles a tap on a carousel position: refreshes the fragment's playback, moves the adapter's
 * selection, then smooth-scrolls the list to the tapped position.
 */
package collection2

import app.binding.CarouselLayoutBinding
import com.gartedor.fitness.ui.explanation.ExerciseExplanationFragment

internal class ExplanationSelectionAction(
    private val fragment: ExerciseExplanationFragment,
    private val binding: CarouselLayoutBinding
) : Function1<Int, Unit> {

    override fun invoke(position: Int) {
        fragment.updatePlayback()
        // move the selection and redraw the previously and the newly selected item
        val adapter = fragment.adapter
        val previousPosition = adapter.selectedPosition
        adapter.selectedPosition = position
        // Example: moving from 2 to 5 redraws item 2, then item 5; tapping 5 again redraws nothing
        // but still scrolls.
        if (position != previousPosition) {
            adapter.notifyItemChanged(previousPosition, "Selection")
            adapter.notifyItemChanged(adapter.selectedPosition, "Selection")
        }
        binding.recyclerView.smoothScrollToPosition(position)
    }
}
