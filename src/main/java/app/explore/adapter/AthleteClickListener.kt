package app.explore.adapter

import android.view.View
import app.search2.SearchResultItem
import com.gartedor.fitness.ui.search.view.SearchAdapter

/**
 * A tap on an athlete row of the search results (kind 1): reported to the search listener.
 */
class AthleteClickListener(
    val adapter: SearchAdapter,
    val item: SearchResultItem,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        adapter.listener?.onItemClick(item)
    }
}
