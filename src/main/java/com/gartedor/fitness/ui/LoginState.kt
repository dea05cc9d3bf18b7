/*
 * Closed set of login and password-reset outcomes that the listeners emit to the UI.
 */
package com.gartedor.fitness.ui

sealed interface LoginState {
  data class LoggedIn(val isSuccessful: Boolean) : LoginState
  object Error : LoginState
  data class ResetPassword(val isSuccessful: Boolean, val message: Int) :
    LoginState
  object RateLimited : LoginState
}
