/*
 * Maps the outcome of a password-reset request onto the view model. A failure becomes an error
 * event with a localized title and message, followed by a new view state. Success becomes a
 * success event.
 */
package resetpassword

import com.gartedor.fitness.R
import android.util.Patterns
import app.auth2.PasswordResetCallback
import auth.state.AuthError2
import auth.state.AuthErrorType2
import com.gartedor.fitness.ui.authentication.resetPassword.ResetPasswordViewModel
import com.gartedor.fitness.ui.authentication.resetPassword.ResetPasswordViewState

class ResetPasswordRequestCallback(
    private val viewModel: ResetPasswordViewModel,
    private val email: String
) : PasswordResetCallback {

    override fun onError(error: AuthError2) {
        // Unregistered user and no network share the server-error title but have their own
        // messages. Too many requests has its own title. Every other type falls back to a generic
        // message.
        val (title, message) = when (error.type) {
            AuthErrorType2.NON_EXISTENT_USER -> viewModel.stringProvider.getString(R.string.password_reset_dialog_title_server_error) to viewModel.stringProvider.getString(R.string.password_reset_unregistered_email)
            AuthErrorType2.NO_NETWORK -> viewModel.stringProvider.getString(R.string.password_reset_dialog_title_server_error) to viewModel.stringProvider.getString(R.string.password_reset_network_error)
            AuthErrorType2.TOO_MANY_REQUESTS -> viewModel.stringProvider.getString(R.string.password_reset_dialog_title_too_many_attempts) to viewModel.stringProvider.getString(R.string.password_reset_too_many_requests)
            else -> viewModel.stringProvider.getString(R.string.password_reset_dialog_title_server_error) to viewModel.stringProvider.getString(R.string.password_reset_san_error)
        }
        viewModel.emitEvent(ResetPasswordEvent.Error(title, message))

        val emailIsValid: Boolean = Patterns.EMAIL_ADDRESS.matcher(email).matches()
        if (emailIsValid) {
            viewModel.setState(ResetPasswordViewState.Failure)
        } else {
            viewModel.setState(ResetPasswordViewState.Success)
        }
    }

    override fun onSuccess() {
        viewModel.emitEvent(ResetPasswordEvent.Success)
    }
}
