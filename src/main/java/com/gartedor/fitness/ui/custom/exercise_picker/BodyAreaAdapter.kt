/*
 * Shows the chosen body areas as rows with a remove button, followed by an add row when
 * headerFooter is set. getItemCount and getItemViewType together decide each row's kind: positions
 * inside bodyAreas are area rows, and the position just past them is the add row. Row clicks go to
 * the listener, which makes the actual list changes and passes the new list back through
 * muscleGroups.
 */
package com.gartedor.fitness.ui.custom.exercise_picker

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.gartedor.fitness.R
import com.gartedor.fitness.common.api.fitness.model.BodyArea
import ui.helpers.inflate

class BodyAreaAdapter : RecyclerView.Adapter<BodyAreaAdapter.BodyAreaViewHolder>() {
    /**
     * Nullable; with no listener set, remove and add clicks do nothing.
     */
    var listener: BodyAreaListener? = null
    /**
     * Assigning this directly does not notify the RecyclerView; assign muscleGroups to have the
     * list redrawn.
     */
    var bodyAreas: List<BodyArea> = emptyList()
    var headerFooter: HeaderFooterItem? = null

    fun interface BodyAreaListener {
        fun onAreaRemoved(area: BodyArea)
        /** A listener that only removes areas leaves the add row without an action. */
        fun onAddArea() {}
    }

    /** The selected muscle groups (body areas) the list shows; setting redraws the list. */
    var muscleGroups: List<BodyArea>
        get() = bodyAreas
        set(value) {
            bodyAreas = value
            notifyDataSetChanged()
        }

    data class HeaderFooterItem(val text: String, val icon: Int = R.drawable.ic_bookmark_big_selected)

    override fun getItemViewType(position: Int): Int {
        return when {
            position < 0 -> 1
            // With three areas and a footer, the count is 4, and position 3 maps to type 3, the
            // add row.
            position >= bodyAreas.size -> 3
            else -> 2
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BodyAreaViewHolder {
        // Every view type uses the same row layout, so only onBindViewHolder makes the rows
        // differ.
        val view = parent.inflate(R.layout.items_target_muscle_groups)
        return BodyAreaViewHolder(view)
    }

    override fun onBindViewHolder(holder: BodyAreaViewHolder, position: Int) {
        val type = getItemViewType(position)
        when (type) {
            1 -> {
                // header
                holder.itemView.setOnClickListener { listener?.onAddArea() }
            }
            2 -> {
                // item
                val item = bodyAreas[position]
                holder.title.text = item.displayString
                // The click captures the area bound at this position, so binding the holder again
                // replaces it.
                holder.icon.setOnClickListener { listener?.onAreaRemoved(item) }
            }
            3 -> {
                // footer
                headerFooter?.let {
                    holder.title.text = it.text
                    holder.title.setTextColor(holder.title.context.resources.getColor(R.color.gs_palette_sweat, null))
                    holder.icon.setImageResource(it.icon)
                    holder.icon.imageTintList = holder.title.textColors
                }
                holder.itemView.setOnClickListener { listener?.onAddArea() }
            }
        }
    }

    override fun getItemCount(): Int {
        return bodyAreas.size + (if (headerFooter != null) {
            1
        } else 0)
    }

    class BodyAreaViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: TextView = itemView.findViewById(R.id.txt_target_muscle_group)
        val icon: ImageView = itemView.findViewById(R.id.btn_remove_muscle_group)

        init {
            itemView.findViewById<View>(R.id.btn_drag)
        }
    }
}
