/*
 * Stores the typed first name on the sign-up view model with surrounding whitespace trimmed, then
 * revalidates the form.
 */
package app.ui.listeners2

import com.gartedor.fitness.ui.authentication.create.CreateAccountActivity

class FirstNameChangeHandler(private val activity: CreateAccountActivity) :
    Function1<String, Unit> {
    override fun invoke(firstName: String) {
        val viewModel = activity.viewModel
        viewModel.firstName = firstName.trim()
        viewModel.validateForm()
    }
}
