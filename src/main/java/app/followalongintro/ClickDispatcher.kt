/*
 * A single click listener whose behaviour is chosen by kind. Kind 0 treats target as the
 * follow-along intro fragment and navigates with a start-workout action built from its state. Any
 * other kind casts target to the article-search binding and passes it with the clicked view to
 * IntercomArticleSearchActivity.y. A target that does not match its kind fails the cast when
 * clicked.
 */
package app.followalongintro

import android.view.View
import androidx.navigation.fragment.a_2
import com.gartedor.fitness.ui.followAlong.intro.FollowAlongIntroFragment
import io.intercom.android.sdk.databinding.IntercomActivityArticleSearchBinding
import io.intercom.android.sdk.helpcenter.search.IntercomArticleSearchActivity

class ClickDispatcher(private val kind: Int, private val target: Any) : View.OnClickListener {

  override fun onClick(view: View) {
    when (kind) {
      0 -> {
        val fragment = target as FollowAlongIntroFragment
        // nav controller of the fragment
        val navController = a_2.a(fragment)
        // The workout and resume session come from the view model, while the plan, resume flag and
        // origin come from the fragment's arguments.
        val workout = fragment.viewModel.workout
        val resumeSessionId = fragment.viewModel.resumeSessionId
        val isResumeFromHome = fragment.args.isResumeFromHome
        val planId = fragment.args.planId
        val fromScreen = fragment.args.fromScreen
        navController.r(ActionStartWorkout(workout, planId, resumeSessionId, isResumeFromHome, fromScreen))
      }
      else -> IntercomArticleSearchActivity.y(target as IntercomActivityArticleSearchBinding, view)
    }
  }

}
