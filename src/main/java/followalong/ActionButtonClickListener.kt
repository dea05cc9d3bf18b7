package followalong

import android.view.View
import com.gartedor.fitness.ui.followAlong.intro.FollowAlongIntroFragment

/**
 * The button shown over the intro while it loads: ends the loading state, which resumes the
 * video. kind 0 is the intro screen.
 */
class ActionButtonClickListener(
    private val kind: Int,
    private val fragment: FollowAlongIntroFragment,
) : View.OnClickListener {

    override fun onClick(view: View) {
        fragment.setLoading(false)
    }
}
