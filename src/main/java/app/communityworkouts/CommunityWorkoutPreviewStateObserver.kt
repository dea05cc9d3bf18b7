/*
 * Applies the community workout preview's state to the fragment. Content shows the author's social
 * links with a follow listener, or hides their row when there are none. Initial is ignored, and
 * any other state leaves the screen.
 */
package app.communityworkouts

import android.view.View
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import app.navigation.FollowLinkListener
import com.gartedor.contentful.sync.datamodels.CommunityWorkout
import com.gartedor.fitness.ui.athlete.day.WorkoutPreviewViewState
import com.gartedor.fitness.ui.communityworkouts.CommunityWorkoutPreviewFragment

internal class CommunityWorkoutPreviewStateObserver(private val fragment: CommunityWorkoutPreviewFragment):
    Observer<WorkoutPreviewViewState> {
    override fun onChanged(workoutPreviewViewState: WorkoutPreviewViewState) {
        when (workoutPreviewViewState) {
            WorkoutPreviewViewState.Initial -> {}
            is WorkoutPreviewViewState.Content<*> -> {
                // The cast assumes that Content here always carries a CommunityWorkout; any other
                // workout type would throw ClassCastException.
                val workout = workoutPreviewViewState.workout as CommunityWorkout
                val socials = workout.communityAuthor.links
                if(!socials.isNullOrEmpty()){
                    // binding is dereferenced with !!, so states must only arrive while the
                    // fragment's view exists.
                    fragment.binding!!.linearLayout.visibility = View.VISIBLE
                    fragment.binding!!.socialFollowView.let {
                        it.socialLink = socials
                        it.listener = FollowLinkListener(fragment)
                    }
                }else{
                    fragment.binding!!.linearLayout.visibility = View.GONE
                }
            }
            else -> {
                // Every state other than Initial and Content pops the preview off the back stack.
                fragment.findNavController().navigateUp()
            }
        }
    }
}
