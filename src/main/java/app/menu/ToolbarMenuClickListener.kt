package app.menu

import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import app.navigation.BaseWorkoutPreviewFragment
import bookmark.AnalyticsContext
import com.gartedor.fitness.R

/**
 * Toolbar menu of the workout preview: the bookmark item toggles the workout's bookmark.
 */
class ToolbarMenuClickListener(private val fragment: BaseWorkoutPreviewFragment<*>) : Toolbar.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        if (item.itemId != R.id.menu_bookmark) return false
        fragment.workoutViewModel.onBookmarkTapped(AnalyticsContext.STATIC_TOP_PAGE)
        return true
    }
}
