/*
 * Opens the follow view's url in an activity that can handle a browsable VIEW intent, or shows a
 * long snackbar when none resolves. The view's listener then hears the url in every case, even
 * with no context.
 */
package app.ui.collapse

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.view.View
import com.google.android.material.snackbar.Snackbar
import com.gartedor.fitness.ui.common.SocialFollowView

internal class SocialFollowClickListener
    (private val followView: SocialFollowView, private val url: String) : View.OnClickListener {
    override fun onClick(view: View) {
        val context = followView.context
        if (context != null) {
            val linkIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            linkIntent.addCategory(Intent.CATEGORY_BROWSABLE)

            val packageManager = context.packageManager
            val activities = packageManager.queryIntentActivities(
                linkIntent,
                PackageManager.GET_META_DATA
            )

            // startActivity is only reached when at least one activity matches the intent.
            if (activities.isNotEmpty()) {
                context.startActivity(linkIntent)
            } else {
                Snackbar.make(followView, followView.resources.getText(2132018590), Snackbar.LENGTH_LONG).show()
            }

        }
        followView.listener?.onLinkClick(url)
    }
}
