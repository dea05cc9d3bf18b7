package app.cyvovan

import com.gartedor.fitness.ui.MainActivity
import com.gartedor.fitness.ui.drataVio.completed.DrataVioWorkoutCompletedFragment

class BackToHomeScreenAction(
    private val fragment: DrataVioWorkoutCompletedFragment,
) {
    /**
     * Does nothing when the fragment is detached or its host isn't MainActivity.
     */
    fun backToHomeScreen() {
        (fragment.activity as? MainActivity)?.navigateToHomeScreen()
    }
}
