/*
 * A no-argument function object that opens the video player for the plan's hero video;
 * PlanPreviewStateObserver passes it to the featured header binder.
 */
package app.plan.preview

import androidx.navigation.fragment.findNavController
import app.di.ActionViewExploreVideoPlayer
import com.gartedor.fitness.ui.athlete.plan.PlanPreviewFragment
import planpreview.PlanPreviewDomainModel

class VideoOpenAction(
    private val fragment: PlanPreviewFragment,
    private val item: PlanPreviewDomainModel
) : () -> Unit {
    override fun invoke() {
        // When the hero video URL is null the call does nothing. Otherwise the URL is passed as a
        // string, with null as the second argument.
        item.heroVideoUrl?.let {
            val navController = fragment.findNavController()
            val navDirections =
                ActionViewExploreVideoPlayer(it.toString(), null)
            navController.navigate(navDirections)
        }
    }
}
