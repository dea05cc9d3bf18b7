/*
 * The adapter shows one button per share type. Binding sets the button text from the type's string
 * resource, and a click reads onItemClick at tap time, so a callback set after binding still takes
 * effect.
 */
package com.gartedor.fitness.ui.socialSharing

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gartedor.fitness.R
import com.google.android.material.button.MaterialButton

/**
 * The social sharing screen's share buttons, one per [SocialSharingItem.ShareButton.Type]. A tap
 * hands the button's type to [onItemClick].
 */
class CommunityWorkoutDetails : RecyclerView.Adapter<CommunityWorkoutDetails.ButtonViewHolder>() {

    var onItemClick: ((SocialSharingItem.ShareButton.Type) -> Any?)? = null

    /**
     * Built once at construction from Type.values(), so the order and count follow the enum
     * declaration: here two buttons, InstagramStories then More.
     */
    val items = SocialSharingItem.ShareButton.Type.values().map { SocialSharingItem.ShareButton(it) }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ButtonViewHolder =
        ButtonViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_social_share_button, parent, false) as MaterialButton
        )

    override fun onBindViewHolder(holder: ButtonViewHolder, position: Int) {
        val type = items[position].type
        holder.button.setText(type.title)
        holder.button.setOnClickListener { onItemClick?.invoke(type) }
    }

    class ButtonViewHolder(val button: MaterialButton) : RecyclerView.ViewHolder(button)
}
