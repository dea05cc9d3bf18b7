/*
 * RecyclerView row holder whose item view is its LinkedBinding's root.
 */
package app.customdays

import androidx.recyclerview.widget.RecyclerView
import app.errors.LinkedBinding

final class ItemViewHolder(val binding: LinkedBinding) : RecyclerView.ViewHolder(binding.root)
