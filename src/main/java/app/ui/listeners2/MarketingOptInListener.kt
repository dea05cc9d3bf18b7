/*
 * Reacts to the opt-in checkbox on the sign-up screen by updating selectedBirthDateIndex on the
 * view model and then revalidating the form.
 */
package app.ui.listeners2

import android.widget.CompoundButton
import androidx.lifecycle.lifecycleScope
import com.gartedor.fitness.ui.authentication.create.CreateAccountActivity
import kotlinx.coroutines.launch

class MarketingOptInListener(private val activity: CreateAccountActivity) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        // Unchecking clears the index right away. Checking has to load the terms first, so it runs
        // in the activity's lifecycle scope and stores the terms version once it has loaded.
        if (!isChecked) {
            val viewModel = activity.viewModel
            viewModel.selectedBirthDateIndex = null
            viewModel.validateForm()
        } else {
            activity.lifecycleScope.launch {
                val termsAndConditions = activity.viewModel.getTermsAndConditions()
                val viewModel = activity.viewModel
                viewModel.selectedBirthDateIndex = termsAndConditions.version
                viewModel.validateForm()
            }
        }
    }
}
