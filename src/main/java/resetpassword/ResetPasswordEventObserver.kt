/*
 * Turns reset events from the view model into UI reactions. Success is handed to the host
 * activity's Listener, and errors re-enable the email field and show a dialog.
 */
package resetpassword

import com.gartedor.fitness.R
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer

internal class ResetPasswordEventObserver(private val fragment: ResetPasswordFragment) :
    Observer<ResetPasswordEvent> {

    override fun onChanged(value: ResetPasswordEvent) {
        when (value) {
            is ResetPasswordEvent.Success -> {
                val listener: ResetPasswordFragment.Listener? = fragment.activity as? ResetPasswordFragment.Listener
                listener?.onResetSuccess()
            }
            is ResetPasswordEvent.Error -> {
                val title = value.title
                val message = value.message

                // The field is re-enabled before the context check, so it unlocks even when no
                // dialog can be shown.
                fragment.binding!!.emailView.isEnabled = true

                AlertDialog.Builder(fragment.context ?: return)
                    .setPositiveButton(R.string.OK, null)
                    .setTitle(title)
                    .setMessage(message)
                    .show()
            }
        }
    }
}
