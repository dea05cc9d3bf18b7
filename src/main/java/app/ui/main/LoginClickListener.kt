/*
 * Handles the confirm tap in the password dialog. With no active network it shows a snackbar, with
 * an empty password it reopens the prompt, and otherwise it reauthenticates the current user
 * through the view model's auth repository, which reports back to a LoginListener.
 */
package app.ui.main

import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import app.util.makeSnackbar
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.gartedor.fitness.R
import com.gartedor.fitness.ui.LoginListener
import com.gartedor.fitness.ui.MainActivity

class LoginClickListener(
    private val activity: MainActivity,
    private val progressIndicator: CircularProgressIndicator
) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.run {
            val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // activeNetworkInfo is null when no network is active, and the check below treats that
            // the same as a disconnected network.
            val netInfo = cm.activeNetworkInfo

            if (netInfo != null && netInfo.isConnectedOrConnecting) {
                // Dismissing and clearing passwordDialog drops the old dialog before
                // showPasswordPrompt() shows a new one.
                if (passwordInput?.text.toString().isEmpty()) {
                    passwordDialog?.dismiss()
                    passwordDialog = null
                    showPasswordPrompt()
                } else {
                    progressIndicator.visibility = View.VISIBLE
                    viewModel.also {
                        val email = services.userRepository.currentUser().email ?: ""
                        val newPassword = passwordInput?.text.toString()
                        val listener = LoginListener(it)

                        (it.authRepository).reauthenticate(
                            email.lowercase().trim(),
                            newPassword.trim(),
                            listener
                        )
                    }
                }
            } else {
                // binding must be non-null at this point, or the !! throws before the snackbar is
                // built.
                makeSnackbar(
                    binding!!.root,
                    R.string.mcv_network_error_message,
                    2500
                )
                    .show()
            }
        }
    }
}
