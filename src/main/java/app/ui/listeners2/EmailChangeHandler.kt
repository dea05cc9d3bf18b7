package app.ui.listeners2

import com.gartedor.fitness.ui.authentication.create.CreateAccountActivity
import java.util.Locale

class EmailChangeHandler(private val activity: CreateAccountActivity) :
    Function1<String, Unit> {
    /**
     * The email is lowercased with the root locale and trimmed before it is stored, then the
     * form is revalidated.
     */
    override fun invoke(email: String) {
        val viewModel = activity.viewModel
        viewModel.email = email.lowercase(Locale.ROOT).trim()
        viewModel.validateForm()
    }
}
