/*
 * Produces a value on demand, chosen by kind. Kind 0 builds a swipe callback for the bookmark list
 * fragment and hands it the header holder class. Any other kind tears down the active workout on a
 * TrainViewModel: it cancels the job, clears the session and launches cleanup. It then tracks a UI
 * interaction and returns Unit.
 */
package app.bookmark2

import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import app.bookmark.swipe.BookmarkSwipeCallback
import app.events3.clearUpWorkoutCoroutine
import com.gartedor.fitness.ui.bookmark.view.BookmarkListAdapter
import com.gartedor.fitness.ui.bookmark.view.BookmarkListFragment
import com.gartedor.train.viewmodels.TrainViewModel
import kotlinx.coroutines.launch

class BookmarkTabFactory(
    private val kind: Int,
    private val target: Any?
) : () -> Any {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                val fragment = target as BookmarkListFragment
                return BookmarkSwipeCallback(
                    fragment.requireContext(),
                    fragment,
                    listOf(BookmarkListAdapter.HeaderViewHolder::class.java) as List<Class<RecyclerView.ViewHolder>>
                )
            }

            else -> {
                val activityViewModel = target as TrainViewModel
                activityViewModel.activeJob?.cancel(null)
                activityViewModel.workoutSession.clear()
                // Cleanup runs asynchronously, so the tracking call below does not wait for it.
                activityViewModel.viewModelScope.launch {
                    clearUpWorkoutCoroutine(activityViewModel)
                }
                val stringProvider = activityViewModel.stringProvider
                // Each number is a string resource ID, resolved here and passed in order as one of
                // the interaction's three labels.
                val first = stringProvider.getString(2132018406)
                val second = stringProvider.getString(2132017461)
                val third = stringProvider.getString(2132017466)
                activityViewModel.uiInteractionTracker.trackUiInteraction(
                    first,
                    second,
                    third,
                    activityViewModel.uiInteractionBaseTrackingProperties
                )
                return Unit
            }
        }
    }
}
