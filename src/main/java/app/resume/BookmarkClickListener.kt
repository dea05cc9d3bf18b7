package app.resume

import android.view.View
import com.gartedor.fitness.ui.custom.rails.RailAdapter

/** Passes a click on a rail card's bookmark icon to the rail's listener, if one is set. */
class BookmarkClickListener(
    private val listener: RailAdapter.ItemListener?,
    private val item: ResumePlanViewHolderItem,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        listener?.onBookmarkClicked(item)
    }
}
