/*
 * Switches a collapsing header between its expanded and collapsed looks as the app bar scrolls. At
 * construction it sets the title typeface, disables the title and hides the toolbar, with its top
 * margin fitted to the window inset. On each offset change it decides collapsed from the container
 * height plus the offset. On a switch it recolours the navigation icon, toggles the toolbar, image
 * container and title, and stores the new state.
 */
package app.ui.collapse

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.gartedor.fitness.R

class ToolbarCollapseListener(private val layout: CollapsingToolbarLayout) :
    AppBarLayout.OnOffsetChangedListener {

    /**
     * Read once here, so later changes to the layout's trigger are not seen.
     */
    private val scrimVisibleHeight: Int = layout.scrimVisibleHeightTrigger
    /**
     * Starts false to match the expanded state set up in init.
     */
    private var collapsed: Boolean = false

    private val container: ViewGroup = layout.findViewById(R.id.celebCollapseContainer)
    private val toolbar: Toolbar = layout.findViewById(R.id.celebToolbar)

    private val collapsedIconFilter = PorterDuffColorFilter(
        layout.context.resources.getColor(R.color.font_nav_item, null),
        PorterDuff.Mode.SRC_ATOP
    )
    private val expandedIconFilter = PorterDuffColorFilter(
        layout.context.resources.getColor(R.color.gs_on_surface_primary, null),
        PorterDuff.Mode.SRC_ATOP
    )

    /**
     * Looked up by the same id as toolbar, so both fields refer to the same view.
     */
    private val collapsedToolbar = layout.findViewById<Toolbar>(R.id.celebToolbar)
    private val titleLayout =
        layout.findViewById<CollapsingToolbarLayout>(R.id.celebCollapseTitleLayout)

    init {
        val typeface = loadTypeface(R.font.saira_medium, layout.context)
        layout.setCollapsedTitleTypeface(typeface)
        layout.setExpandedTitleTypeface(typeface)
        layout.isTitleEnabled = false

        // Pushes the toolbar below the status bar by the top inset it receives.
        collapsedToolbar.onWindowInsetsApplied { topInset ->
            collapsedToolbar.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                topMargin = topInset
            }
        }
        collapsedToolbar.visibility = View.INVISIBLE
    }

    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        // The offset is zero when fully expanded and grows negative while collapsing; with a
        // container height of 600, a trigger of 200 and an offset of -450, 150 < 200 counts as
        // collapsed.
        val newCollapsed = container.height + verticalOffset < scrimVisibleHeight
        // Views change only when the state flips, not on every scroll pixel.
        if (newCollapsed != collapsed) { //on state change need to adjust toolbar state
            if (newCollapsed) {
                toolbar.navigationIcon?.colorFilter = collapsedIconFilter
                collapsedToolbar.visibility = View.VISIBLE
                titleLayout.findViewById<ConstraintLayout>(R.id.celebrityImageContainer)?.visibility =
                    View.INVISIBLE
            } else {
                toolbar.navigationIcon?.colorFilter = expandedIconFilter
                collapsedToolbar.visibility = View.INVISIBLE
                titleLayout.findViewById<ConstraintLayout>(R.id.celebrityImageContainer)?.visibility =
                    View.VISIBLE
            }
            // The collapsing title shows only while collapsed.
            layout.isTitleEnabled = newCollapsed
            collapsed = newCollapsed
        }
    }
}
