/*
 * Pauses the motion explanation fragment's player whenever the view it is attached to is clicked.
 */
package explanation.ui.exercise

import android.view.View
import com.gartedor.fitness.ui.explanation.MotionExplanationFragment

internal class ReplayButtonClickListener(
    private val presenter: MotionExplanationFragment,
) : View.OnClickListener {
    override fun onClick(view: View) {
        presenter.player.pause()
    }
}
