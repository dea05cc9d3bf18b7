/*
 * Keeps an item binding, rooted at its root view, plus a click listener.
 */
package app.featured

import app.binding.ItemBinding
import androidx.recyclerview.widget.RecyclerView

class ItemViewHolder(val binding: ItemBinding, val listener: ItemClickListener) :
    RecyclerView.ViewHolder(binding.root)
