package dratavio

import android.view.View
import com.gartedor.fitness.ui.drataVio.intro.DrataVioIntroFragment

/**
 * The button shown over the intro while it loads: ends the loading state, which resumes the
 * video. kind 0 is the intro screen.
 */
class ActionButtonClickListener(
    private val kind: Int,
    private val fragment: DrataVioIntroFragment,
) : View.OnClickListener {

    override fun onClick(view: View) {
        fragment.setLoading(false)
    }
}
