/*
 * Runs one of three one-argument callbacks selected by an integer id: storing a value into a
 * MutableState, reacting to an authentication result in the account-creation activity, or passing
 * a String to a stored function. Both target and argument are cast in each branch, so mismatched
 * types throw.
 */
package app.ui.tooltip

import androidx.compose.runtime.MutableState
import com.gartedor.fitness.ui.MainActivity
import com.gartedor.fitness.ui.authentication.create.CreateAccountActivity
import com.gartedor.fitness.ui.onboarding.OnBoardingActivity
import android.content.Intent
import app.login.AuthErrorDialog
import auth.state.AuthState
import ck.k_2

/**
 * The `CallbackLambda` class represents a callback lambda that takes one argument.
 *
 * @property id Selects which callback is run.
 * @property target Target object on which the callback is invoked.
 */
internal class CallbackLambda(
    private val id: Int,
    private val target: Any?
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (id) {
            0 -> {
                // The non-null cast means a null argument throws here instead of clearing the
                // state.
                val state = target as MutableState<k_2?>
                state.value = value as k_2
            }

            1 -> {
                val activity = target as CreateAccountActivity

                when (val result = value as AuthState) {
                    is AuthState.StatusUpdate -> {
                        // Progress is reset before navigating, whichever screen comes next.
                        activity.viewModel.progress.update(false, false)
                        // A logged-in result opens onboarding flagged as a new user; any other
                        // status update opens the main activity with true.
                        if (result.isLoggedIn) {
                            val context = activity
                            activity.startActivity(Intent(
                                context,
                                OnBoardingActivity::class.java
                            ).apply {
                                putExtra("New User", true)
                            })
                        } else {
                            activity.startActivity(
                                MainActivity.createIntent(
                                    activity,
                                    true
                                )
                            )
                        }
                        // Finishing removes this screen, so back navigation doesn't return to it.
                        activity.finish()
                    }

                    is AuthState.Failure -> AuthErrorDialog(activity).also {
                        // A failure keeps the activity open and shows the reason in an error
                        // dialog.
                        it.showError(result.reason)
                    }
                }
            }

            else -> {
                // Any id other than 0 or 1 lands here, not only 2.
                val function = target as (String) -> Unit
                function(value as String)
            }
        }
    }
}
