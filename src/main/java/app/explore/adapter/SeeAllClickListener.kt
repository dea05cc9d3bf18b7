package app.explore.adapter

import android.view.View
import com.gartedor.fitness.ui.search.view.SearchAdapter

/**
 * The "see all" / "show less" toggle of a search section header (kind 1): flips the section
 * between its first three items and all of them, and tells the search listener which way.
 */
class SeeAllClickListener(
    val kind: Int,
    val row: SearchAdapter.SearchRow.SectionRow,
    val adapter: SearchAdapter,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        row.showAll = !row.showAll
        adapter.notifyDataSetChanged()
        val sectionType = row.searchItems[0].type
        if (row.showAll) {
            adapter.listener?.onSeeAllClick(sectionType)
        } else {
            adapter.listener?.onSectionClick(sectionType)
        }
    }
}
