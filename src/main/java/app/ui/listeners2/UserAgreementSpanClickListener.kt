/*
 * Handles a tap on the user agreement span by loading the current terms and conditions in the
 * activity's lifecycle scope, then opening UserAgreementActivity with an intent built from those
 * terms.
 */
package app.ui.listeners2

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.ui.collapse.WeakClickableSpan
import com.gartedor.fitness.ui.agreements.UserAgreementActivity
import com.gartedor.fitness.ui.authentication.create.CreateAccountActivity
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference

class UserAgreementSpanClickListener(reference: WeakReference<CreateAccountActivity>) :
    WeakClickableSpan<CreateAccountActivity>(reference) {
    override fun onSpanClicked(widget: View, owner: CreateAccountActivity) {
        // The activity is started only after the terms have loaded.
        owner.lifecycleScope.launch {
            val termsAndConditions = owner.viewModel.getTermsAndConditions()
            owner.startActivity(UserAgreementActivity.IntentBuilder.createIntent(termsAndConditions, owner))
        }
    }
}
