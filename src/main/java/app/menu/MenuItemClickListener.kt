package app.menu

import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import bookmark.AnalyticsContext
import com.gartedor.fitness.R
import com.gartedor.fitness.ui.athlete.plan.PlanPreviewFragment

/**
 * The plan preview toolbar's menu: its one item, the bookmark, toggles the plan's bookmark.
 */
class MenuItemClickListener(private val fragment: PlanPreviewFragment) : Toolbar.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        if (item.itemId != R.id.action_bookmark) return false
        fragment.viewModel.onBookmarkTapped(AnalyticsContext.STATIC_TOP_PAGE)
        return true
    }
}
