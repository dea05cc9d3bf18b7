/*
 * Shows one titled content section as a horizontal row or a two-column grid, choosing the layout
 * and spacing from the section style. showSection sets the title, layout manager, shared adapter,
 * contentId and spacing, then passes the items to the adapter. updateItems only passes new items.
 * listener and bookmarkListener must be set before the adapter is first used, because the lazy
 * adapter reads both when it is created.
 */
package app.ui.section

import android.content.Context
import android.os.Parcelable
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gartedor.fitness.R
import app.binding.RecyclerTextBinding
import com.gartedor.fitness.cms.contentful.model.RailStyle as ContentType
import app.featured.BookmarkListener
import app.featured.ItemClickListener
import app.featured.RailAdapter
import explore.featured.domain.ExploreItem
import app.ui.collapse.SpacingItemDecoration
import app.ui.collapse.SpacingItemDecoration2

class ContentSectionView(
    context: Context
) : LinearLayout(context, null, 0) {

    /**
     * Created on first access and reused by every later call, so it keeps the listener objects
     * passed at creation and later reassignments never reach it.
     */
    private val adapter: RailAdapter by lazy { RailAdapter(listener, bookmarkListener) }

    /** Spacing decoration added by the last showSection call, if any. */
    private var spacingDecoration: RecyclerView.ItemDecoration? = null

    val binding: RecyclerTextBinding

    /**
     * Set by each showSection call and empty until the first one.
     */
    var contentId: String = ""
        private set
    /** Parcelable for the inner recyclerview. */
    val recyclerViewState: Parcelable? get() = binding.list.layoutManager?.onSaveInstanceState()

    lateinit var listener: ItemClickListener
    lateinit var bookmarkListener: BookmarkListener

    init {
        // Inflates and attaches the layout to this view, so binding.list and binding.label exist
        // before any showSection call.
        binding = RecyclerTextBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun showSection(
        style: ContentType,
        title: String,
        contentId: String,
        items: List<Any>
    ) {
        binding.label.text = title

        // Rail and SingleItem both scroll horizontally; only Grid differs, with two columns.
        val layoutManager = when (style) {
            ContentType.Rail -> LinearLayoutManager(
                context,
                LinearLayoutManager.HORIZONTAL,
                false
            )

            ContentType.SingleItem -> LinearLayoutManager(
                context,
                LinearLayoutManager.HORIZONTAL,
                false
            )

            ContentType.Grid -> GridLayoutManager(
                context,
                2
            )
        }

        binding.list.apply {
            this.layoutManager = layoutManager
            this.adapter = this@ContentSectionView.adapter
        }

        this.contentId = contentId

        // Spacing
        spacingDecoration?.let { binding.list.removeItemDecoration(it) }
        // Cleared before re-adding, so a SingleItem section, which adds no decoration, ends with
        // none tracked.
        spacingDecoration = null
        resources.getDimensionPixelSize(R.dimen.spacing).let { margin ->
            if (style == ContentType.Grid) {
                // The previous showSection call's decoration is removed first, so spacing does
                // not stack. Grid uses half the spacing, e.g. 16 px gives 8 px.
                binding.list.addItemDecoration(
                    SpacingItemDecoration2(
                        margin,
                        margin / 2
                    ).also { spacingDecoration = it }
                )
            } else if (style == ContentType.Rail) {
                // Rail uses a quarter of the spacing, so 16 px gives 4 px, and SingleItem gets no
                // decoration at all.
                binding.list.addItemDecoration(
                    SpacingItemDecoration(margin, margin / 4).also { spacingDecoration = it }
                )
            }
        }
        @Suppress("UNCHECKED_CAST")
        adapter.updateRail(style, title, items as List<ExploreItem>)
    }

    /**
     * Only refreshes the adapter, leaving the layout manager, spacing, title label and contentId
     * as the last showSection call set them.
     */
    fun updateItems(style: ContentType, title: String, items: List<Any>){
        @Suppress("UNCHECKED_CAST")
        adapter.updateRail(style, title, items as List<ExploreItem>)
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
