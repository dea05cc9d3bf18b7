/*
 * When a link in the social follow view is clicked, it records an author-name click in analytics,
 * using the author of the workout the preview currently shows.
 */
package app.navigation

import com.gartedor.fitness.ui.athlete.day.WorkoutPreviewViewState
import com.gartedor.fitness.ui.common.SocialFollowView
import com.gartedor.fitness.ui.communityworkouts.CommunityWorkoutPreviewFragment

class FollowLinkListener(private val fragment: CommunityWorkoutPreviewFragment) : SocialFollowView.OnLinkClickListener {
    override fun onLinkClick(link: String) {
        // The as? cast gives null for any other view state, so the click then goes untracked.
        val content =
            fragment.workoutViewModel.currentViewState as? WorkoutPreviewViewState.Content<*>

        if (content != null) {
            fragment.workoutViewModel.analytics.trackAuthorNameClick(content.workout.authorName)
        }
    }
}
