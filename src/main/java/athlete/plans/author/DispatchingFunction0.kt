/*
 * A no-argument callback shared by two screens, chosen by i. With 0 it sends a bookmark click to
 * the author view model, using the athleteId nav argument and the static top page analytics
 * context. Any other value shows the logout confirmation dialog on the settings screen. The held
 * fragment is cast in each branch, so i must match the fragment type or the cast throws.
 */
package athlete.plans.author

import androidx.appcompat.app.AlertDialog
import app.settings2.LogoutClickListener
import app.ui.collapse.BaseScreenFragment
import bookmark.AnalyticsContext
import com.gartedor.fitness.R
import com.gartedor.fitness.ui.athlete.plans.AuthorFragment
import com.gartedor.fitness.ui.settings.SettingsFragmentNew

class DispatchingFunction0(
    private val defaultListener: BaseScreenFragment,
    private val i: Int
) : () -> Unit {
    override fun invoke() {
        when (i) {
            // Bookmark click on the author screen
            0 -> {
                // The cast smart-casts the field, so the next lines can call AuthorFragment
                // members.
                defaultListener as AuthorFragment
                defaultListener.getViewModel().onBookmarkClicked(
                    defaultListener.navArgs.value.athleteId,
                    AnalyticsContext.STATIC_TOP_PAGE
                )
            }

            // Logout confirmation on the settings screen
            else -> {
                defaultListener as SettingsFragmentNew
                val context = defaultListener.requireContext()
                AlertDialog.Builder(context).run {
                    setTitle(R.string.title_of_logout_dialog)
                    setMessage(R.string.prompt_of_logout_dialog)
                    // Cancel has no listener, so it only dismisses the dialog.
                    setNeutralButton(R.string.button_cancel, null)
                    // Logout is on the negative button, whose listener holds the settings
                    // fragment.
                    setNegativeButton(R.string.button_logout, LogoutClickListener(defaultListener))
                    show()
                }
            }
        }
    }
}
