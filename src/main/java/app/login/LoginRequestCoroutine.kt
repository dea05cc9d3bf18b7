/*
 * Runs one login attempt as a flow, switches loading on before it starts and off after any
 * outcome, and posts each outcome to the view model's events.
 */
package app.login

import auth.state.AuthError
import auth.state.AuthErrorType
import auth.state.AuthState
import com.gartedor.fitness.ui.authentication.login.LoginViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart

suspend fun LoginViewModel.loginRequest(email: String, password: String) {
    val model = this
    val email = email
    val password = password

    // flowOn moves only the LoginCoroutine producer to IO, so onStart, catch and collect below run
    // in the caller's coroutine context.
    callbackFlow { LoginCoroutine(false, model, email, password).run(this) }
      .flowOn(Dispatchers.IO)
      .onStart {
        LoginViewModel.setLoading(model, true)
      }
      .catch {
        LoginViewModel.setLoading(model, false)
        // Any thrown error becomes a generic Unknown failure.
        model.events.postValue(AuthState.Failure(AuthError(AuthErrorType.Unknown)))
      }
      .collect { payload ->
       LoginViewModel.setLoading(model, false)
       model.events.postValue(payload)
      }
}
