package explanation.ui.exercise

import android.view.View
import androidx.navigation.fragment.findNavController
import com.gartedor.fitness.ui.explanation.ExerciseExplanationFragment

/**
 * Closes the exercise explanation screen by going back in the navigation stack.
 */
internal class CloseClickListener(private val fragment: ExerciseExplanationFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.findNavController().popBackStack()
    }
}
