/*
 * Maps password-reset callbacks to ResetPassword states on the view model's deepLinkChannel, each
 * carrying a success flag and a message Int.
 */
package com.gartedor.fitness.ui

import androidx.lifecycle.viewModelScope
import app.auth2.PasswordResetCallback
import auth.state.AuthError2
import com.gartedor.fitness.R.string as S
import kotlinx.coroutines.launch

class ResetPasswordListener(private val viewModel: MainViewModel) : PasswordResetCallback {
  override fun onError(error: AuthError2) {
    viewModel.viewModelScope.launch {
      // An exhaustive when expression with no else, so a new AuthError2 status fails to compile
      // until it gets a message value.
      val message = when(error.status) {
        AuthError2.ErrorStatus.AUTHENTICATION_ERROR -> 2132018653
        AuthError2.ErrorStatus.REQUEST_ERROR -> 2132018652
        AuthError2.ErrorStatus.REQUEST_TIMEOUT -> 2132018654
        AuthError2.ErrorStatus.TOO_MANY_REQUESTS -> S.error_rate_limit
      }

      viewModel.deepLinkChannel.emit(LoginState.ResetPassword(false, message))
    }
  }

  override fun onSuccess() {
    viewModel.viewModelScope.launch {
      viewModel.deepLinkChannel.emit(LoginState.ResetPassword(true, S.test_password_reset_success))
    }
  }
}
