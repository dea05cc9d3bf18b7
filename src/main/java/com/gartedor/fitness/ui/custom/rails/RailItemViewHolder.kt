/*
 * Holds a CardBinding so the adapter reaches each card's views, rooted at cardView.
 */
package com.gartedor.fitness.ui.custom.rails

import androidx.recyclerview.widget.RecyclerView
import app.binding.CardBinding

class RailItemViewHolder(val binding: CardBinding) : RecyclerView.ViewHolder(binding.cardView) {
    companion object {
        const val TYPE = 0
    }
}
