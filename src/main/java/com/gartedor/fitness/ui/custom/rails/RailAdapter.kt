/*
 * Binds ResumePlanViewHolderItem rows into horizontal rail cards, one RailItemViewHolder per item.
 * The caller assigns items and listener and then triggers a refresh; onBindViewHolder sends each
 * RailItemViewHolder to a binder that fills the title, optional duration subtitle, week badge,
 * thumbnail, time-of-day icon and bookmark. Every optional view is set to VISIBLE or GONE on each
 * bind, because recycled rows keep whatever state the previous item left behind. Clicks go back
 * out through ItemListener.
 */
package com.gartedor.fitness.ui.custom.rails

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.CardBinding
import app.premiumdropset.R
import app.resume.BookmarkClickListener
import app.resume.ResumePlanViewHolderItem
import app.resume.TimeOfDay
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.gartedor.fitness.common.api.ImageLoader
import com.gartedor.fitness.ui.common.bookmarking.BookmarkIconView

/**
 * Assigning items does not notify RecyclerView, so the caller must call a notify method
 * afterwards, as ResumePlanRailView.bind does with notifyDataSetChanged.
 */
class RailAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var listener: ItemListener? = null
    var items: List<ResumePlanViewHolderItem> = emptyList()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only RailItemViewHolder is handled, and any other holder type is left unbound;
        // onCreateViewHolder only ever creates that type.
        when (holder) {
            is RailItemViewHolder -> onItemViewHolderBindViewHolder(holder, position)
        }
    }

    private fun onItemViewHolderBindViewHolder(holder: RailItemViewHolder, position: Int) {
        val item = items[position]
        // The listener is copied into a local, so the click lambdas keep the listener that was set
        // at bind time; a later change to the property reaches a row only when it is rebound.
        val listener = listener
        val imageSize = ImageLoader.ImageSize.Medium
        holder.binding.apply {
            titleView.visibility = View.VISIBLE
            titleView.text = item.name
            // A null duration hides the subtitle instead of leaving it empty. Without the GONE
            // branch a recycled card would still show the previous item's duration.
            if (item.duration != null) {
                subtitleView.visibility = View.VISIBLE
                subtitleView.text =
                    holder.itemView.context.resources.getString(
                        R.string.resume_plan_exercise_duration,
                        item.duration
                    )
            } else {
                subtitleView.visibility = View.GONE
            }
            if (item.dayInt != null) {
                badgeView.visibility = View.VISIBLE
                badgeView.text =
                    holder.itemView.context.resources.getString(
                        R.string.resume_plans_week,
                        item.dayInt
                    )

            } else {
                badgeView.visibility = View.GONE
            }
            // The shared dispatching listener's rail kind, run here.
            thumbnailView.setOnClickListener(View.OnClickListener {
                listener?.onWorkoutClicked(item)
            })
            // A null imageUrl calls cancel on the thumbnail instead of load, so the loader is
            // still told about the recycled view.
            item.imageUrl?.run {
                ImageLoader(thumbnailView.context)
                    .load(this, imageSize)
                    .centerCrop()
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(thumbnailView)
            } ?: ImageLoader(thumbnailView.context).cancel(thumbnailView)
            (when (item.planWorkoutTimeOfDay) {
                // ANYTIME yields null, which the let below turns into a hidden icon; MORNING picks
                // the morning drawable, and every other value falls to the afternoon drawable.
                TimeOfDay.ANYTIME -> null
                TimeOfDay.MORNING -> R.drawable.timeofday_morning
                else -> R.drawable.timeofday_afternoon
            }).let {
                if (it != null) {
                    iconView.setImageResource(it)
                    iconView.visibility = View.VISIBLE
                } else {
                    iconView.visibility = View.GONE
                }
            }
            if (item.shouldShowBookmark) {
                bookmarkView.apply {
                    visibility = View.VISIBLE
                    val name = item.name
                    // With a null name, setBookmarkIcon is skipped, but the view is still shown
                    // and still gets its click listener.
                    if (name != null) {
                        setBookmarkIcon(name, item.isBookmarked)
                    }
                    setOnClickListener(BookmarkClickListener(listener, item))
                }
            } else {
                holder.binding.bookmarkView.visibility = View.GONE
            }
        }
    }

    /**
     * The second parameter carries RecyclerView's view type, which is ignored here; every row is a
     * RailItemViewHolder built from a freshly inflated CardBinding.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        position: Int
    ): RecyclerView.ViewHolder {
        val binding = CardBinding.inflate(LayoutInflater.from(parent.context), parent)
        return RailItemViewHolder(binding)
    }

    /**
     * onWorkoutClicked is fired by the thumbnail click set during binding; bookmark clicks go
     * through BookmarkClickListener, which receives this same listener and the item.
     */
    interface ItemListener {
        fun onWorkoutClicked(item: ResumePlanViewHolderItem)
        fun onBookmarkClicked(item: ResumePlanViewHolderItem)
    }
}
