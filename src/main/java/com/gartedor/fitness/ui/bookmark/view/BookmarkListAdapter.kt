/*
 * Shows the bookmark screen's mixed list of section headers, workout cards, plan cards and author
 * cards in a RecyclerView, with header rows marked as sticky. Each row's view type comes from the
 * BookmarkItem subclass at that position. onCreateViewHolder turns that type into a holder, and
 * onBindViewHolder casts the holder back by the item's class, so the two must agree. Card and
 * author holders remember their bound item and pass it to ItemListener on click, while header
 * holders look their header up in items by position. ItemDiffCallback compares an old list with a
 * new one, by id for identity and by content for rebinding.
 */
package com.gartedor.fitness.ui.bookmark.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.CardItemBinding
import app.binding.ListItemTextBinding
import app.binding.ProfileCardBinding
import bookmark.BookmarkItem
import bookmark.ExpandedState
import com.google.android.material.card.MaterialCardView
import com.gartedor.fitness.R
import com.gartedor.fitness.common.api.ImageLoader
import com.bumptech.glide.request.RequestOptions
import com.jay.widget.StickyHeaders

/**
 * Every holder reports clicks to this listener. Lookups, binding and clicks all index items
 * directly, so its contents must match what the adapter was last told about.
 */
class BookmarkListAdapter(val listener: ItemListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    StickyHeaders {
    val items = ArrayList<BookmarkItem>()

    override fun getItemViewType(position: Int): Int {
        // A negative position, such as NO_POSITION (-1), returns -1 instead of indexing items, so
        // isStickyHeader answers false for it.
        if (position < 0) return RecyclerView.NO_POSITION
        // The when is used as a value without an else, so it must cover every BookmarkItem
        // subclass; a new subclass will not compile here until it gets a view type.
        return when (items[position]) {
            is BookmarkItem.Header -> TypeHeader
            is BookmarkItem.Workout -> TypeWorkout
            is BookmarkItem.Plan -> TypePlan
            is BookmarkItem.Author -> TypeAuthor
        }
    }

    override fun isStickyHeader(position: Int): Boolean =
        getItemViewType(position) == TypeHeader

    override fun getItemCount() = items.size

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // Each cast must match what onCreateViewHolder built for that view type. Workout and Plan
        // both bind into a CardViewHolder, and a mismatch throws ClassCastException.
        when (val item = items[position]) {
            is BookmarkItem.Header -> (holder as HeaderViewHolder).bindItem(item)
            is BookmarkItem.Workout -> (holder as CardViewHolder).bindItem(
                item = item,
                title = item.name,
                subtitle = item.duration,
                subtitle2 = item.typeName,
                thumbnailImageUrl = item.imageUrl
            )

            is BookmarkItem.Plan -> (holder as CardViewHolder).bindItem(
                item = item,
                title = item.title,
                subtitle = item.subtitle,
                subtitle2 = item.subtitle2,
                thumbnailImageUrl = item.thumbnailImageUrl
            )

            is BookmarkItem.Author -> (holder as AuthorViewHolder).bindItem(item)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder =
        when (viewType) {
            TypeWorkout -> CardViewHolder(
                binding = CardItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent
                )
            )

            TypeHeader -> HeaderViewHolder(
                binding = ListItemTextBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent
                )
            )

            // Author rows inflate profile_card with attachToParent false and then bind to it,
            // leaving the RecyclerView to attach the row itself.
            TypeAuthor -> AuthorViewHolder(
                binding = ProfileCardBinding.bind(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.profile_card,
                        parent,
                        false
                    )
                )
            )

            else -> CardViewHolder(
                binding = CardItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent
                )
            )
        }

    /**
     * Base for the card and author holders. item is set on each bind and read by their click
     * listeners, and it stays null until the first bind, so an earlier click does nothing.
     */
    abstract class BaseViewHolder(
        itemView: MaterialCardView
    ) : RecyclerView.ViewHolder(itemView) {
        var item: BookmarkItem? = null
    }

    inner class CardViewHolder(
        private val binding: CardItemBinding
    ) : BaseViewHolder(binding.root) {
        init {
            // The listener is set once per holder and reads item at click time, so after the
            // holder is recycled and rebound it reports the new item.
            binding.root.setOnClickListener {
                item?.let { listener.onItemClicked(it) }
            }
        }

        fun bindItem(
            item: BookmarkItem,
            title: String,
            subtitle: String,
            subtitle2: String?,
            thumbnailImageUrl: String
        ) {
            this.item = item
            binding.apply {
                titleText.text = title
                dateText.text = subtitle
                // subtitle2 may be null, which leaves countText empty.
                countText.text = subtitle2
                ImageLoader(itemWorkoutImageView)
                    .load(thumbnailImageUrl, ImageLoader.ImageSize.Small)
                    .into(itemWorkoutImageView)
            }
        }
    }

    inner class AuthorViewHolder(
        private val binding: ProfileCardBinding
    ) : BaseViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener {
                item?.let { listener.onItemClicked(it) }
            }
        }

        fun bindItem(item: BookmarkItem.Author) {
            this.item = item
            binding.apply {
                val resources = subtitleText.resources
                subtitleText.text = item.title
                ImageLoader(itemAthleteImageView)
                    .load(item.thumbnailImageUrl, ImageLoader.ImageSize.Small)
                    .apply(RequestOptions.circleCropTransform())
                    .into(itemAthleteImageView)
                // A null or empty specialism falls back to the enum name of the author type, so an
                // author with no specialisms shows authorType.name.
                val specialism = item.specialism.takeIf { !it.isNullOrEmpty() }
                    ?: item.authorType.name

                nameText.text = specialism
                nameText.setTextColor(resources.getColor(R.color.onSurface, null))
            }
        }
    }

    inner class HeaderViewHolder(
        private val binding: ListItemTextBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        init {
            // The header holder keeps no item, so the clicked header is looked up by position.
            binding.subtitleText.setOnClickListener {
                // bindingAdapterPosition is NO_POSITION (-1) while the row is not bound to a
                // position. getOrNull and the safe cast turn that, or a non-header at that index,
                // into no call.
                val header = items.getOrNull(bindingAdapterPosition) as? BookmarkItem.Header
                if (header != null) {
                    listener.onShowMoreClicked(header)
                }
            }
        }

        fun bindItem(item: BookmarkItem.Header) {
            binding.apply {
                val titleText = titleText
                titleText.text = item.title
                with(subtitleText) {
                    // The toggle text and its spoken description follow the state: EXPANDED offers
                    // show-less, and any other state offers show-more. Each description is
                    // formatted with the header title.
                    if (item.expandedState == ExpandedState.EXPANDED) {
                        setText(R.string.generic_show_less)
                        contentDescription = context.getString(
                            R.string.bookmark_header_collapsed_description,
                            titleText.text
                        )
                    } else {
                        setText(R.string.generic_show_more)
                        contentDescription = context.getString(
                            R.string.bookmark_header_expanded_description,
                            titleText.text
                        )
                    }
                    // NOT_REQUIRED hides the toggle with GONE, so a section the view model marks
                    // as needing no toggle shows only its title.
                    visibility = if (item.expandedState == ExpandedState.NOT_REQUIRED) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
                }
                // Raises the header view above its siblings in the parent's drawing order.
                root.bringToFront()
            }
        }
    }

    /**
     * Feeds DiffUtil. Ids decide which old and new rows are the same row, and contents decide
     * whether that row must be rebound.
     */
    class ItemDiffCallback(
        private val oldItems: List<BookmarkItem>,
        private val newItems: ArrayList<BookmarkItem>
    ) : DiffUtil.Callback() {
        override fun getOldListSize() = oldItems.size

        override fun getNewListSize() = newItems.size

        /**
         * Header ids are section type names, so a section's header keeps its identity while its
         * count or expanded state changes.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
            oldItems[oldItemPosition].id == newItems[newItemPosition].id

        @Suppress("ComplexCondition")
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val old = oldItems[oldItemPosition]
            val new = newItems[newItemPosition]

            // Headers compare only expandedState and title, so a change in either rebinds the
            // header. Other pairs of the same kind use equals, and a pair of different kinds is
            // never the same content.
            return when {
                (old is BookmarkItem.Header && new is BookmarkItem.Header) ->
                    old.expandedState == new.expandedState && old.title == new.title

                (old is BookmarkItem.Author && new is BookmarkItem.Author) -> old == new
                (old is BookmarkItem.Plan && new is BookmarkItem.Plan) -> old == new
                (old is BookmarkItem.Workout && new is BookmarkItem.Workout) -> old == new
                else -> false
            }
        }
    }

    /**
     * The holders call onItemClicked for card and author rows, and onShowMoreClicked for a
     * header's toggle text.
     */
    interface ItemListener {
        fun onHeaderClicked(header: BookmarkItem.Header)

        fun onItemClicked(item: BookmarkItem)

        fun onShowMoreClicked(item: BookmarkItem.Header)
    }

    companion object {
        /**
         * View type codes. TypePlan has no branch of its own in onCreateViewHolder and reaches a
         * CardViewHolder through the else branch.
         */
        private const val TypeHeader = 0
        private const val TypeWorkout = 1
        private const val TypePlan = 2
        private const val TypeAuthor = 3
    }
}
