package app.cyvovan

import app.functions.InAppReviewLauncher
import com.gartedor.fitness.ui.followAlong.completed.FollowAlongWorkoutCompletedFragment
import com.gartedor.fitness.ui.perform.CyvoVanViewEvent

class CyvoVanEventHandler(
    private val fragment: FollowAlongWorkoutCompletedFragment,
) : (CyvoVanViewEvent) -> Unit {

    override fun invoke(event: CyvoVanViewEvent) {
        val unit = when (event) {
            is CyvoVanViewEvent.RequestReview -> {
                // activity is null once the fragment is detached; then no review is launched and
                // no tap is tracked.
                fragment.activity?.let {
                    InAppReviewLauncher.launch(it, FollowAlongCompletedAction(fragment, 0) as () -> Unit)
                }
            }
        }
    }
}
