package listeners

import android.view.View
import com.gartedor.fitness.ui.search.view.SearchAdapter

/**
 * The remove icon of a recent search row (kind 1): asks the search listener to drop that query.
 */
class ItemClickListener(
    val adapter: SearchAdapter,
    val query: String,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        adapter.listener?.onRemoveRecentSearch(query)
    }

    companion object {
        @JvmStatic
        fun performClick(listener: ItemClickListener) = listener.onClick(null)
    }
}
