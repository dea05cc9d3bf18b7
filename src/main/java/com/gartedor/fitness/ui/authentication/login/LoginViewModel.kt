/*
 * Keeps the login form's state as LiveData, checks email input against it and starts the login
 * request in the view model's coroutine scope. The fragment reads state and events, while
 * setLoading swaps only the progress flag and keeps the rest of the current state.
 */
package com.gartedor.fitness.ui.authentication.login

import android.util.Patterns
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.login.loginRequest
import kotlinx.coroutines.launch
import app.auth.UserController
import app.auth2.AuthenticationRepository
import app.auth2.SessionStore
import app.events3.ViewEventsLiveData
import app.login.AuthenticationViewModel
import app.login.LoginFormState
import app.logging3.Logger2
import app.maintenance.DatabaseServerMigrationUseCase
import app.remotedb.RemoteDatabaseController
import analytics.EventTracker
import auth.state.AuthState
import com.gartedor.fitness.R

@Suppress("SpellCheckingInspection")
class LoginViewModel(
  loginRepository: AuthenticationRepository, userRepo: UserController, analytics: EventTracker,
  realmController: RemoteDatabaseController, gsRemoteLogger: Logger2, migrationUseCase: DatabaseServerMigrationUseCase,
  accessTokenManager: SessionStore
) :
    AuthenticationViewModel(
      loginRepository, userRepo, analytics, realmController, gsRemoteLogger, migrationUseCase, accessTokenManager
    ) {

  // When set, any email passes validation
  var allowAnyEmail = false

  /**
   * Writable backing field; state below exposes the same data read-only.
   */
  val mutableState = MutableLiveData<LoginFormState>()

  val mutableEmailError = MutableLiveData<String>()
  val emailError: LiveData<String> = mutableEmailError
  val state: LiveData<LoginFormState> = mutableState
  val events = ViewEventsLiveData<AuthState>()

  init {
    // Starts invalid, so the button shows as disabled until valid input arrives.
    mutableState.value = LoginFormState(isValid = false)
  }

  fun validateEmail(value: String): Boolean {
    val matches = Patterns.EMAIL_ADDRESS.matcher(value).matches() || this.allowAnyEmail
    if (matches) {
      return true
    } else if (value.isEmpty()) {
      mutableState.value = LoginFormState(usernameError = null)
    } else {
      mutableState.value = LoginFormState(usernameError = R.string.invalid_username)
    }
    return false
  }

  /**
   * Logs in with the typed credentials; the result arrives as an event.
   */
  fun login(email: String, password: String) {
    // Runs in viewModelScope, so the request is cancelled once the view model is cleared.
    viewModelScope.launch { loginRequest(email, password) }
  }

  companion object {
    fun setLoading(viewModel: LoginViewModel, inProgress: Boolean) {
      // postValue applies later on the main thread, so reading state right after this call still
      // returns the old value; a missing value falls back to a default state.
      val state = viewModel.state.value ?: LoginFormState()
      viewModel.mutableState.postValue(
        LoginFormState(state.usernameError, state.passwordError, state.isValid, inProgress)
      )
    }
  }
}
