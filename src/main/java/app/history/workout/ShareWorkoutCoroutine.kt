/*
 * Resolves the sharing type for the shown workout from its workout type, its day id and the
 * content repository, then navigates to social sharing, passing the day id as the workout id.
 */
package app.history.workout

import androidx.navigation.fragment.findNavController
import com.gartedor.fitness.ui.history.ViewCompletedWorkoutFragment
import app.share.ShareController

class ShareWorkoutCoroutine(val target: ViewCompletedWorkoutFragment) {
    suspend fun run() {
        val type = ShareController.resolveSharingType(
            target.summaryViewModel.args.workoutType,
            target.summaryViewModel.args.dayId,
            target.sharedViewModel.value.contentRepo)
        target.findNavController().navigate(ViewSocialSharingAction(
            type,
            target.summaryViewModel.args.dayId))
    }
}
