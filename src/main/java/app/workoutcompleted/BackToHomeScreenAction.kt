/*
 * Navigates home through the fragment's host activity, and does nothing when that activity is
 * absent or not a MainActivity.
 */
package app.workoutcompleted

import com.gartedor.fitness.ui.MainActivity
import com.gartedor.fitness.ui.followAlong.completed.FollowAlongWorkoutCompletedFragment

class BackToHomeScreenAction(
    private val fragment: FollowAlongWorkoutCompletedFragment,
) {
    fun backToHomeScreen() {
        (fragment.activity as? MainActivity)?.navigateToHomeScreen()
    }
}
