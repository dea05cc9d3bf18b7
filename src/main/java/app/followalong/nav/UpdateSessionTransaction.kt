package app.followalong.nav

import com.gartedor.fitness.ui.followAlong.perform.PerformFollowAlongViewModel
import io.realm.Realm

/**
 * Realm transaction that marks the session as finished and stores its durations.
 */
public class UpdateSessionTransaction(
    private val viewModel: PerformFollowAlongViewModel,
) : Realm.Transaction {
    override fun execute(realm: Realm) {
        // Closes the session with the elapsed seconds as its duration. For example, a last
        // position of 90500 ms stores 90.5, and null stores 0.0.
        viewModel.workoutSession.apply {
            inProgress = false
            duration = viewModel.elapsedSeconds.toDouble()
            // Last position is in milliseconds, the target duration in seconds.
            targetDuration = (viewModel.lastPosition?.toDouble() ?: 0.0) / 1000
        }
    }
}
