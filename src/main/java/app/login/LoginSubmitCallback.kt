/*
 * Each time it is invoked, it checks the current e-mail and password fields again and writes a new
 * LoginFormState to the view model.
 */
package app.login

import android.widget.EditText
import com.gartedor.fitness.ui.authentication.login.LoginFragment

class LoginSubmitCallback(
    val fragment: LoginFragment,
    val emailField: EditText,
    val passwordField: EditText
) : (Any) -> Unit {

  override fun invoke(res: Any) {
      val res = res as String

      val model = fragment.viewModel
      val email = emailField.text.toString()
      val password = passwordField.text.toString()
      // The form only becomes valid once the e-mail passes and a password was entered
      if (model.validateEmail(email)) {
          if (password.length > 0) {
              model.mutableState.value = LoginFormState(isValid = true)
          } else {
              model.mutableState.value = LoginFormState()
          }
      }
  }
}
