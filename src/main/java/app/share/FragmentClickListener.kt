/*
 * One click listener class serves several screens, picking its action from the integer type given
 * at construction and casting the held fragment to the screen that type expects.
 */
package app.share

import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.workoutcompleted.SocialSharingAction
import com.gartedor.fitness.ui.custom.share.ReceiveSharedFragment
import com.gartedor.fitness.ui.followAlong.completed.FollowAlongWorkoutCompletedFragment
import com.gartedor.fitness.ui.socialSharing.SocialSharingType
import io.intercom.android.sdk.helpcenter.articles.ArticleFragment

class FragmentClickListener(private val fragment: Fragment, private val type: Int) : View.OnClickListener {
    /** The share screen's toolbar back action (type 0). */
    constructor(fragment: ReceiveSharedFragment) : this(fragment, 0)

    override fun onClick(view: View?) {
        when (type) {
            // Type 1 opens social sharing for home workouts, passing the summary's day ID, or an
            // empty string when the summary or ID is null.
            1 -> (fragment as FollowAlongWorkoutCompletedFragment).findNavController().navigate(
                SocialSharingAction(
                    SocialSharingType.HomeWorkouts,
                    fragment.viewModel.summary?.dayId.orEmpty()
                )
            )
            0 -> (fragment as ReceiveSharedFragment).findNavController().navigateUp()
            else -> ArticleFragment.z(fragment as ArticleFragment, view)
        }
    }

}
