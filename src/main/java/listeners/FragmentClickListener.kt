package listeners

import android.view.View
import com.gartedor.fitness.ui.followAlong.intro.FollowAlongIntroFragment

/** A tap on the intro screen shows or hides its video controls. kind 1 is the intro screen. */
class FragmentClickListener(
    private val fragment: FollowAlongIntroFragment,
    private val kind: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        fragment.autoHideController.handleClick()
    }
}
