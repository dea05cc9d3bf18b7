/*
 * Reacts to an AuthState on the login screen. A Failure shows an error dialog when the fragment
 * still has a context, and a StatusUpdate navigates away. Pending opens the maintenance screen in
 * a new, cleared task. Any other status picks onboarding or the main screen from isLoggedIn, then
 * finishes the host activity.
 */
package app.login

import android.content.ContextWrapper
import android.content.Intent
import ui.helpers.ViewInflater
import auth.state.AuthState
import auth.state.LoginStatus
import com.gartedor.fitness.maintenance.MaintenanceModeActivity
import com.gartedor.fitness.ui.MainActivity
import com.gartedor.fitness.ui.authentication.login.LoginFragment
import com.gartedor.fitness.ui.onboarding.OnBoardingActivity

class LoginResultHandler(val fragment: LoginFragment) : (Any) -> Unit {
    override fun invoke(res: Any) {
        val result = res as AuthState

        val fragment = this.fragment
        when (result) {
            is AuthState.Failure -> {

                // context is null once the fragment is detached, so a late failure shows no dialog
                // instead of crashing.
                val context = fragment.context
                if (context != null) {
                    AuthErrorDialog(context as ContextWrapper).showError(result.reason)
                }
            }
            is AuthState.StatusUpdate -> {

                val status = result as AuthState.StatusUpdate
                if (status.loginStatus == LoginStatus.Pending) {
                    // Open the maintenance screen as a fresh task
                    val context = fragment.requireContext()
                    val intent = Intent(context, MaintenanceModeActivity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    // CLEAR_TASK together with NEW_TASK removes the activities already in the
                    // task, so pressing back cannot return to login.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    fragment.startActivity(intent)
                } else {
                    // Unlike the Pending branch, this path needs a non-null activity, so a
                    // detached fragment starts nothing and finishes nothing.
                    val activity = fragment.activity
                    if (activity != null) {
                        if (status.isLoggedIn) {
                            val intent = Intent(activity, OnBoardingActivity::class.java)
                            intent.putExtra("New User", false)
                            fragment.startActivity(intent)
                        } else {
                            fragment.startActivity(MainActivity.createIntent(activity))
                        }
                        ViewInflater.onFragmentExit(fragment)
                        activity.finish()
                    }
                }
            }
        }
        return Unit
    }
}
