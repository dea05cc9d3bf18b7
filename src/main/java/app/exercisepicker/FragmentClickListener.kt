/*
 * One click listener shared by two screens: action 0 asks the exercise picker's callback to
 * dismiss, and any other value flips the explore video player's toggle.
 */
package app.exercisepicker

import android.view.View
import com.gartedor.fitness.ui.custom.exercise_picker.ExercisePickerFragment
import com.gartedor.fitness.ui.explore.ExploreVideoPlayerFragment
import app.ui.collapse.UserViewModelFragment

class FragmentClickListener(private val target: UserViewModelFragment, private val action: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        // target has to match action, an ExercisePickerFragment for 0 and an
        // ExploreVideoPlayerFragment otherwise, or the cast throws.
        when (action) {
            0 -> {
                val newParticipants = target as ExercisePickerFragment
                // With no callback set, the tap does nothing.
                val participant = newParticipants.callback
                participant?.onDismiss()
            }
            else -> {
                val participant = target as ExploreVideoPlayerFragment
                val player = participant.player
                player.updateToggle(!player.isToggled)
            }
        }
    }
}
