/*
 * Reacts to authentication states from a flow by updating the activity's progress indicator. For a
 * verified status update, it also builds and shows a verification-complete dialog. Callers must
 * emit only AuthState values, because each value is cast before matching. The dialog is stored on
 * the activity as errorDialog, so the button handlers act on the same instance the activity holds.
 */
package app.ui.main

import android.content.DialogInterface
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import auth.state.AuthState
import com.gartedor.fitness.R
import com.gartedor.fitness.ui.MainActivity
import kotlinx.coroutines.flow.FlowCollector

class LoginStateCollector<T>(
    private val activity: MainActivity
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val state = value as AuthState
        when (state) {
            is AuthState.Failure -> {
                activity.showProgress(false)
            }
            is AuthState.StatusUpdate -> {
                activity.showProgress(false)
                // An unverified status update only hides the progress indicator and shows no
                // dialog.
                if (state.isVerified) {
                    val view = activity.layoutInflater.inflate(R.layout.layout_user_verification_complete_dialog, null)
                    val primaryButton = view.findViewById<TextView>(R.id.primaryButton)
                    val secondaryButton = view.findViewById<TextView>(R.id.secondaryButton)
                    primaryButton.text = activity.getString(2132018735)
                    secondaryButton.text = activity.getString(2132017414)
                    val dialog = AlertDialog.Builder(activity)
                        .setView(view)
                        .setTitle(R.string.dialog_verification_successful_title)
                        .setMessage(R.string.dialog_verification_successful_description)
                        .setOnCancelListener(DialogInterface.OnCancelListener { dialogInterface -> dialogInterface.dismiss() })
                        .create()
                    activity.errorDialog = dialog
                    // A tap outside the dialog does not close it. Cancelling it, for example with
                    // back, goes through the cancel listener, which dismisses it.
                    dialog?.setCanceledOnTouchOutside(false)
                    primaryButton.setOnClickListener {
                        activity.errorDialog?.dismiss()
                    }
                    // This button hides progress and switches to the profile. It does not dismiss
                    // the dialog itself.
                    secondaryButton.setOnClickListener {
                        activity.showProgress(false)
                        activity.switchToProfile()
                    }
                    val currentDialog = activity.errorDialog
                    currentDialog?.show()
                }
            }
        }
    }
}
