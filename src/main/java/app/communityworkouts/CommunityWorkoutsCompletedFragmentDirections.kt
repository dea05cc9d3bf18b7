package app.communityworkouts

import androidx.navigation.NavDirections
import app.workoutcompleted.SocialSharingAction
import com.gartedor.fitness.ui.socialSharing.SocialSharingType

/**
 * Navigation actions from the community workout completed screen: sharing the finished workout.
 */
public class CommunityWorkoutsCompletedFragmentDirections private constructor() {
  public companion object {
    public fun actionToSocialSharing(type: SocialSharingType, workoutId: String): NavDirections =
        SocialSharingAction(type, workoutId)
  }
}
