package app.ui.listeners2

import app.ui.custom.BaseExplanationFragment
import com.gartedor.fitness.ui.authentication.create.CreateAccountActivity

/**
 * kind 0 expects the create-account activity and a SignUpFormState. Any other kind treats target
 * as a BaseExplanationFragment and ignores p1.
 */
class FormFieldBindingCallback(private val kind: Int, private val target: Any) :
    Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val activity = target as CreateAccountActivity
                val state = p1 as SignUpFormState
                val content = activity.binding.content
                // Each field is redrawn from its own state, so all four update on every form-state
                // emission.
                activity.showFieldState(content.firstName, state.firstNameState)
                activity.showFieldState(content.lastName, state.lastNameState)
                activity.showFieldState(content.email, state.emailState)
                activity.showFieldState(content.password, state.passwordState)
            }

            // Back press callback
            else -> (target as BaseExplanationFragment).handleBackPressed()
        }
    }
}
