/*
 * Relabels the second bottom-nav item as the membership or user tab according to
 * configService.b(), and updates the activity's membershipEnabled flag and the item's title and
 * icon to match.
 */
package app.ui.main

import Db.g_2
import J9.d_2
import J9.i_2
import androidx.core.content.ContextCompat
import com.gartedor.fitness.R
import com.gartedor.fitness.ui.MainActivity

class TabSelectionListener(
    private val activity: MainActivity,
    private val configService: g_2
) : d_2 {

    override fun a(it: i_2) {
        val showUserTab = configService.b()

        activity.membershipEnabled = showUserTab

        // binding!! throws if the view binding is not yet set.
        activity.binding!!.bottomNav.menu.getItem(1)?.apply {
            title = activity.getString(if (showUserTab) R.string.membership_tab_title else R.string.user_tab_title)

            val iconRes = if (showUserTab) R.drawable.ic_membership_svg else R.drawable.ic_user_svg

            icon = ContextCompat.getDrawable(activity, iconRes)
        }
    }
}
