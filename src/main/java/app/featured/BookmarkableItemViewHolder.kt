/*
 * Holds a card binding, rooted at its card view, plus item-click and bookmark listeners.
 */
package app.featured

import app.binding.CardBinding
import androidx.recyclerview.widget.RecyclerView

class BookmarkableItemViewHolder(
    val binding: CardBinding,
    val listener: ItemClickListener,
    val bookmarkListener: BookmarkListener
) : RecyclerView.ViewHolder(binding.cardView)
