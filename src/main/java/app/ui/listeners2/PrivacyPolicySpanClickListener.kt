/*
 * Handles a tap on the privacy policy span by starting an ACTION_VIEW intent for the policy page
 * from the owning activity passed to onSpanClicked.
 */
package app.ui.listeners2

import android.content.Intent
import android.net.Uri
import android.view.View
import app.ui.collapse.WeakClickableSpan
import com.gartedor.fitness.ui.authentication.create.CreateAccountActivity
import java.lang.ref.WeakReference

class PrivacyPolicySpanClickListener(reference: WeakReference<CreateAccountActivity>) :
    WeakClickableSpan<CreateAccountActivity>(reference) {
    override fun onSpanClicked(widget: View, owner: CreateAccountActivity) {
        val privacyPolicyIntent = Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse("https://support.example/pages/privacy-notice")
        }
        owner.startActivity(privacyPolicyIntent)
    }
}
