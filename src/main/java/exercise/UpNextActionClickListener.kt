package exercise

import android.view.View
import com.gartedor.fitness.ui.explanation.UpNextView

/**
 * The up-next view's action button: plays the next exercise at once instead of waiting for the
 * countdown.
 */
class UpNextActionClickListener(private val upNextView: UpNextView) : View.OnClickListener {
    override fun onClick(view: View) {
        upNextView.viewModel?.navigateToPlayable(1)
    }
}
