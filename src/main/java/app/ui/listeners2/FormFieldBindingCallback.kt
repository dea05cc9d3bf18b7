/*
 * Routes a single-argument callback by the kind number given at construction. Kind 0 treats the
 * argument as a SignUpFormState and shows its error for each of the four sign-up fields on the
 * activity's form. Every other kind ignores the argument and forwards a back click to the fragment
 * target.
 */
package app.ui.listeners2

import app.ui.custom.BaseExplanationFragment
import com.gartedor.fitness.ui.authentication.create.CreateAccountActivity

class FormFieldBindingCallback(private val kind: Int, private val target: Any) :
    Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val activity = target as CreateAccountActivity
                val state = p1 as SignUpFormState
                val content = activity.binding.content
                activity.showFieldError(content.firstName, state.firstNameError)
                activity.showFieldError(content.lastName, state.lastNameError)
                activity.showFieldError(content.email, state.emailError)
                activity.showFieldError(content.password, state.passwordError)
            }

            // Back press callback
            else -> (target as BaseExplanationFragment).onBackClicked()
        }
    }
}
