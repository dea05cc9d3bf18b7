/*
 * Ties a list-item row binding to the click and bookmark listeners its binding code uses.
 */
package app.featured

import androidx.recyclerview.widget.RecyclerView
import app.binding.ListItemBinding

class ListItemViewHolder(
    val binding: ListItemBinding,
    val listener: ItemClickListener,
    val bookmarkListener: BookmarkListener
) : RecyclerView.ViewHolder(binding.root)
