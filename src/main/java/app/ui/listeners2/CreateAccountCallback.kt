/*
 * Reacts to the result of a sign-up request for the create-account view model. A failure posts the
 * reason as a submit failure. Success records the sign-up in analytics and then logs in with the
 * entered email and password, turning each login state into a navigation event. Both paths clear
 * the email-checked flag.
 */
package app.ui.listeners2

import androidx.lifecycle.viewModelScope
import app.auth2.SignupCallback
import auth.state.AuthError
import auth.state.AuthFailureReason
import auth.state.AuthState
import authstate.SubmitState
import app.login.LoginCoroutine
import com.gartedor.fitness.ui.authentication.create.CreateAccountViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class CreateAccountCallback(private val viewModel: CreateAccountViewModel) : SignupCallback {

    override fun onError(error: AuthFailureReason) {
        viewModel.apply {
            // postValue lets the state be set from a background thread.
            submitStateLiveData.postValue(SubmitState.Failure(error))
            setEmailChecked(false)
        }
    }

    override fun onSuccess() {
        viewModel.viewModelScope.launch {
            viewModel.analytics.trackSignUp()
            val email = viewModel.email
            val password = viewModel.password
            // Logging in to the new account runs as its own job in the view model's scope
            viewModel.viewModelScope.launch {
                // callbackFlow gives the login its producer scope, and flowOn moves that work to
                // the IO dispatcher while collection stays in the view model scope.
                callbackFlow {
                    LoginCoroutine(
                        true,
                        viewModel,
                        email, password
                    ).run(this)
                }
                    .flowOn(Dispatchers.IO)
                    .catch {
                        viewModel.apply {
                            setEmailChecked(false)
                            navigationEvent.postValue(AuthState.Failure(AuthError(AuthError.AuthErrorType.Unknown)))
                        }
                    }
                    .collect(LoginResultCollector(viewModel))
            }
        }
    }
}
