/*
 * Supplies a one-item RecyclerView adapter, for use as the list's placeholder. Its single row
 * inflates the progress calendar layout, binds it as a FrameBinding, and has no per-position data.
 */
package com.gartedor.fitness.ui.progress

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gartedor.fitness.R
import app.binding.FrameBinding

class EmptyStateAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return EmptyViewHolder(
            FrameBinding.bind(
                LayoutInflater.from(parent.context).inflate(R.layout.fragment_progress_calendar, parent, false)
            )
        )
    }

    /**
     * There is nothing to bind, because the inflated layout is shown as it is.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    }
}
