package listeners

import android.view.View
import com.gartedor.fitness.ui.followAlong.intro.FollowAlongIntroFragment

/** A tap on the shown video controls hides them again. kind 2 is the intro screen. */
class ClickDispatcher(
    private val fragment: FollowAlongIntroFragment,
    private val kind: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        fragment.autoHideController.hide()
    }
}
