package listeners

import android.view.View
import app.auth2.AuthenticationRepository
import com.gartedor.fitness.ui.MainActivity
import com.gartedor.fitness.ui.ResetPasswordListener
import com.gartedor.fitness.ui.custom.exercise_picker.BodyAreaAdapter

/**
 * Click listener shared by several screens; [kind] selects the action performed on [target].
 * Kind 1 starts the password reset for the signed-in user's e-mail; any other kind asks the body area
 * adapter's listener to add an area.
 */
class ActionClickListener(val kind: Int, val target: Any) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> ItemClickListener.performClick(target as ItemClickListener)
            1 -> (target as MainActivity).let { activity ->
                activity.invalidPasswordProgress.setVisibility(View.VISIBLE)
                val viewModel = activity.viewModel
                // A user with no e-mail still triggers the reset, with an empty string as the
                // address.
                val email = activity.session.auth.currentUser().email ?: ""
                (viewModel.passwordResetRepository as AuthenticationRepository).resetPassword(email, ResetPasswordListener(viewModel))
            }
            else -> (target as BodyAreaAdapter).listener?.onAddArea()
        }
    }
}
