/*
 * Opens the user agreement activity for the fragment's terms and conditions, doing nothing when no
 * terms exist or the fragment has no context.
 */
package app.settings2

import android.content.ContextWrapper
import com.gartedor.fitness.ui.agreements.UserAgreementActivity
import com.gartedor.fitness.ui.settings.SupportFragment

suspend fun showUserAgreement(fragment: SupportFragment) {
    val termsAndConditions = fragment.termsAndConditions() ?: return
    val context = fragment.context ?: return
    // The cast requires the context to be a ContextWrapper and throws otherwise.
    fragment.startActivity(
        UserAgreementActivity.IntentBuilder.createIntent(termsAndConditions,
            context as ContextWrapper)
    )
}
