package exercise

import android.view.View
import com.gartedor.fitness.ui.explanation.ExerciseExplanation
import com.gartedor.fitness.ui.explanation.ExplanationAdapter

/**
 * Click on an exercise row of the explanation list: reports the row's position to the adapter's
 * listener. Rows without media are disabled, so they never get here.
 */
class ItemClickListener(
    private val explanation: ExerciseExplanation,
    private val adapter: ExplanationAdapter,
    private val position: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        adapter.listener?.onPositionSelected(position)
    }
}
