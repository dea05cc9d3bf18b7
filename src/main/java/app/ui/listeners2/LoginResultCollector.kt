/*
 * Collects login results from a flow and forwards each one to the create-account view model as a
 * navigation event, after clearing its email-checked flag.
 */
package app.ui.listeners2

import auth.state.AuthState
import com.gartedor.fitness.ui.authentication.create.CreateAccountViewModel
import kotlinx.coroutines.flow.FlowCollector

class LoginResultCollector<T>(
    private val viewModel: CreateAccountViewModel
) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        val loginResult = value as AuthState
        viewModel.run {
            setEmailChecked(false)
            navigationEvent.postValue(loginResult)
        }
    }
}
