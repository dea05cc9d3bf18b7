/*
 * Binds a list of content items to recycled cards in a RecyclerView. Each card shows a title, two
 * subtitles, an image, an optional tag badge and an optional bookmark button. bind swaps in a
 * whole new list and listener and redraws every row. Tapping a row reports its position, id, title
 * and image view through onItemBound, while tapping the bookmark reports the whole item through
 * onItemClick.
 */
package app.ui.collapse

import app.binding.ContentItemBinding
import app.featured.bindText
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.gartedor.fitness.common.api.ImageLoader
import java.net.URL

class ContentAdapter<T> : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Each callback fires from a different view: onItemBound from a tap on the whole row,
     * onItemClick from a tap on the bookmark button only.
     */
    interface ItemListener<T> {
        fun onItemClick(item: Item<T>)
        fun onItemBound(i: Int, id: String, title: String, imageView: ImageView)
    }

    data class Item<T>(
        val id: String,
        val title: String,
        val subtitleLeft: String,
        val subtitleRight: String?,
        val imageUrl: URL,
        val tag: String?,
        val value: T,
        val contentType: String,
        val isBookmarked: Boolean

    ) {
        /**
         * Returns isBookmarked unchanged.
         */
        val bookmarked: Boolean get() = isBookmarked
    }

    class ItemViewHolder(val binding: ContentItemBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Public and mutable; bind clears and refills it, so outside edits also need a notify call to
     * show.
     */
    val items = ArrayList<Item<T>>()
    private val imageSize = ImageLoader.ImageSize.Medium

    var listener: ItemListener<T>? = null

    /** Shows [newItems] in place of the current ones; [itemListener] gets their clicks. */
    fun bind(newItems: List<Item<T>>, itemListener: ItemListener<T>) {
        items.clear()
        items.addAll(newItems)
        listener = itemListener
        // Redraws every row, since no per-item change tracking is done.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder creates only ItemViewHolder instances.
        val viewHolder = holder as ItemViewHolder
        val item = items[position]

        viewHolder.binding.run {
            titleView.text = item.title
            durationView.text = item.subtitleLeft
            categoryView.bindText(item.subtitleRight)

            // Loads at the fixed medium size, crops to fill the view and cross-fades over what the
            // recycled view showed before.
            ImageLoader(itemImage.context).load(item.imageUrl, imageSize)
                .centerCrop()
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(itemImage)
        }

        viewHolder.itemView.setOnClickListener {
            // Passes the position given to this bind call, together with the image view, for
            // example for a shared-element transition.
            listener?.onItemBound(position, item.id, item.title, viewHolder.binding.itemImage)
        }
        when {
            // Every branch sets both tag views because a recycled holder keeps the visibility from
            // its previous item; a blank tag hides both.
            item.tag.isNullOrBlank() -> with(viewHolder.binding) {
                tagView.isVisible = false
                newTagView.isVisible = false
            }
            item.tag == "IS NEW" -> with(viewHolder.binding) {
                newTagView.isVisible = true
                newTagView.bringToFront()
                tagView.isVisible = false
            }
            else -> with(viewHolder.binding) {
                newTagView.isVisible = false
                tagView.isVisible = true
                tagView.text = item.tag
            }
        }
        // Items of type "rest" get no bookmark; other types show it and set the icon from title
        // and bookmark state.
        if (item.contentType == "rest") {
            viewHolder.binding.bookmarkView.isVisible = false
        } else {
            viewHolder.binding.bookmarkView.isVisible = true
            viewHolder.binding.bookmarkView.setBookmarkIcon(item.title, item.isBookmarked)
            viewHolder.binding.bookmarkView.setOnClickListener {
                listener?.onItemClick(item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ItemViewHolder(
            ContentItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }
}
