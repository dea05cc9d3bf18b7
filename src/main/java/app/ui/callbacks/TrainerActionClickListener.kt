package app.ui.callbacks

import android.view.View
import androidx.fragment.app.Fragment
import com.gartedor.fitness.ui.personalTrainer.PersonalTrainerVideoFragment

/**
 * Mute button of the personal trainer video: flips the view model's sound flag, whose observer
 * mutes the player and marks the button.
 */
class TrainerActionClickListener(val fragment: Fragment, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        (fragment as PersonalTrainerVideoFragment).communityViewModelValue.toggleFlag()
    }
}
