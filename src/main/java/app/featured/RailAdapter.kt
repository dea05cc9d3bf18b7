/*
 * Shows one rail's items in a RecyclerView, with every row drawn in the same style. `updateRail`
 * replaces the items, style and title together and redraws everything. The style's ordinal becomes
 * the view type, which picks the holder in `onCreateViewHolder` and the binding branch in
 * `onBindViewHolder`. Each bind sets up text, duration, tag badge and image, and attaches click
 * listeners that carry the item and the rail title. Because holders are recycled, each branch
 * resets the visibility of views that another item may have changed.
 */
package app.featured

import com.gartedor.fitness.R
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.CardBinding
import app.binding.ListItemBinding
import app.binding.ThumbnailCardBinding
import com.gartedor.fitness.cms.contentful.model.RailStyle as ContentType
import app.ui.collapse.MultiClickListener
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.gartedor.fitness.common.api.ImageLoader
import explore.featured.domain.ExploreItem
import content.railStyle

class RailAdapter(private val listener: ItemClickListener, private val bookmarkClickListener: BookmarkListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Replaced as a whole by `updateRail`, never edited in place, so positions always refer to the
     * list from the last update.
     */
    private var items = emptyList<ExploreItem>()
    /**
     * Shared by all positions, so one adapter never mixes row layouts; starts as `Rail` until the
     * first update.
     */
    private var style: ContentType = ContentType.Rail
    /**
     * Passed to every click and bookmark listener so the handlers know which rail the tap came
     * from.
     */
    private var railTitle = ""

    /** The same, for a home section's type (the collection screen's rails). */
    fun updateRail(style: content.ContentType, railTitle: String, items: List<ExploreItem>) =
        updateRail(style.railStyle, railTitle, items)

    /**
     * Sets the fields before notifying so the rebind reads the new style, title and items
     * together; an empty list just shows no rows.
     */
    fun updateRail(style: ContentType, railTitle: String, items: List<ExploreItem>) {
        this.items = items
        this.style = style
        this.railTitle = railTitle
        // A full refresh with no diffing, so every visible row is rebound and every image reloads.
        notifyDataSetChanged()
    }

    /**
     * Drives how many times `onBindViewHolder` is called; zero items means no holders are created.
     */
    override fun getItemCount(): Int = items.size

    // The view type is the ordinal of the rail style: 0 list item, 1 bookmarkable card, 2 thumbnail
    override fun getItemViewType(position: Int): Int = style.ordinal

    /**
     * Each branch casts the holder to the class `onCreateViewHolder` made for the same view type,
     * so the numbers in both `when` blocks must stay in step.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            0 -> {
                holder as ListItemViewHolder
                val item = items[position]
                val railTitle = railTitle
                val imageSize = ImageLoader.ImageSize.Medium
                // Teasers take a separate layout path; every other content type shares the regular
                // path with small differences for "rest" and "plan".
                val isTeaser = item.contentType == "teaser"

                with(holder.binding) {
                    // A teaser hides the title and the single bookmark and shows the teaser block;
                    // the non-teaser branch does the reverse, so a recycled row never keeps the
                    // other layout.
                    if (isTeaser) {
                        titleView.visibility = View.GONE
                        teaserLayout.visibility = View.VISIBLE
                        bookmarkSingleView.visibility = View.GONE
                        teaserTitleView.text = item.name
                        teaserSubtitleView.text = item.subtitle
                        itemImage.setOnClickListener(MultiClickListener(holder, item, railTitle, 1))
                        // The call-to-action button appears only when the item asks for it,
                        // labelled with its action's button text, which may be null.
                        if (item.showCtaButton) {
                            actionButton.visibility = View.VISIBLE
                            actionButton.text = item.action?.button
                            actionButton.setOnClickListener(FourthItemClickListener(holder, item, railTitle))
                        } else {
                            actionButton.visibility = View.GONE
                        }
                    } else {
                        // Clears teaser-only views that a recycled teaser row may have left
                        // visible.
                        teaserLayout.visibility = View.GONE
                        actionButton.visibility = View.GONE
                        val contentType = item.contentType
                        // "rest" shows its subtitle in the duration slot; any other type shows
                        // subtitle, level and a formatted duration.
                        when (contentType) {
                            "rest" -> {
                                durationView.visibility = View.VISIBLE
                                durationView.text = item.subtitle
                            }
                            else -> {
                                bookmarkSingleView.visibility = View.VISIBLE
                                subtitleView.bindText(item.subtitle)
                                categoryView.bindText(item.level?.name)
                                // A null duration hides the duration view instead of leaving a
                                // stale value from a recycled row.
                                if (item.duration != null) {
                                    durationView.visibility = View.VISIBLE
                                    // Plans use a plural resource: the quantity picks the
                                    // grammatical form (for example 1 against 45) and the same
                                    // number fills the placeholder.
                                    if (contentType == "plan") {
                                        val minutes = item.duration
                                        durationView.text =
                                            holder.itemView.context.resources.getQuantityString(
                                                R.plurals.duration_minutes_plurals,
                                                minutes,
                                                minutes
                                            )
                                    } else {
                                        // Other types use a single format string, so the wording
                                        // does not change with the number.
                                        durationView.text = holder.itemView.context.resources.getString(
                                            R.string.duration_minutes,
                                            item.duration
                                        )
                                    }
                                } else {
                                    durationView.visibility = View.GONE
                                }
                            }
                        }
                        titleView.visibility = View.VISIBLE
                        titleView.text = item.name
                        // Runs after the `when`, so the bookmark icon's final visibility is
                        // decided by content type, whatever the branch above set.
                        bindBookmark(bookmarkSingleView, item, holder.bookmarkListener, railTitle)
                        itemImage.setOnClickListener(FifthItemClickListener(holder, item, railTitle))
                    }
                    // The image is loaded for teasers and regular rows alike, medium size,
                    // centre-cropped, with a cross-fade.
                    ImageLoader(itemImage).load(
                        item.imageUrl,
                        imageSize
                    ).centerCrop().transition(DrawableTransitionOptions.withCrossFade()).into(itemImage)

                    // Tag rule: the exact text "IS NEW" shows the new badge, any other non-blank
                    // tag is shown as text, and a null or blank tag (for example "  ") hides both.
                    val tag = item.tag
                    if(!tag.isNullOrBlank()) {
                        if(tag == "IS NEW") {
                            newBadgeView.visibility = View.VISIBLE
                        } else {
                            newBadgeView.visibility = View.GONE
                            tagView.visibility = View.VISIBLE
                            tagView.text = tag
                        }
                    } else {
                        newBadgeView.visibility = View.GONE
                        tagView.visibility = View.GONE
                    }
                }
            }
            // Card layout. Non-teasers get a footer, note, bookmark and a badge or price, and all
            // of these are hidden for teasers.
            1 -> {
                holder as BookmarkableItemViewHolder
                val item = items[position]
                val railTitle = railTitle
                val imageSize = ImageLoader.ImageSize.Medium
                val isTeaser = item.contentType == "teaser"

                with(holder.binding) {
                    // A teaser card shows only the details block with name, subtitle and an
                    // optional call-to-action.
                    if(isTeaser) {
                        with (detailsLayout) {
                            visibility = View.VISIBLE
                            valueView.text = item.name
                            labelView.text = item.subtitle
                            if (item.showCtaButton) {
                                actionButton.visibility = View.VISIBLE
                                actionButton.text = item.action?.button
                                actionButton.setOnClickListener(SecondItemClickListener(holder, item, railTitle))
                            } else {
                                actionButton.visibility = View.GONE
                            }
                        }
                        footerLayout.visibility = View.GONE
                        noteView.visibility = View.GONE
                        bookmarkView.visibility = View.GONE
                        badgeView.visibility = View.GONE
                        priceView.visibility = View.GONE
                    } else {
                        val contentType = item.contentType
                        // Shows the regular card views and hides the teaser details a recycled
                        // holder may still show.
                        detailsLayout.visibility = View.GONE
                        footerLayout.visibility = View.VISIBLE
                        noteView.visibility = View.VISIBLE
                        bookmarkView.visibility = View.VISIBLE
                        noteView.text = item.name
                        // The duration text follows the same plan and non-plan formatting as list
                        // rows.
                        if (item.duration != null) {
                            subtitleView.visibility = View.VISIBLE
                            if (contentType == "plan") {
                                val minutes = item.duration
                                subtitleView.text = holder.itemView.context.resources.getQuantityString(
                                    R.plurals.duration_minutes_plurals,
                                    minutes,
                                    minutes
                                )
                            } else {
                                subtitleView.text = holder.itemView.context.resources.getString(
                                    R.string.duration_minutes,
                                    item.duration
                                )
                            }
                        }
                        // The level name goes in the title view, which is hidden when the item has
                        // no level.
                        titleView.bindText(item.level?.name)
                        bindBookmark(bookmarkView, item, holder.bookmarkListener, railTitle)
                        // For "rest", the subtitle replaces any duration text set above, so rest
                        // cards show their subtitle instead.
                        if (contentType == "rest") {
                            subtitleView.text = item.subtitle
                        }
                        val tag = item.tag
                        // On cards a non-"IS NEW" tag goes into the price view instead of a tag
                        // view; the badge is brought to the front so it draws over sibling views.
                        if(!tag.isNullOrBlank()) {
                            if(tag == "IS NEW") {
                                badgeView.bringToFront()
                                badgeView.visibility = View.VISIBLE
                                priceView.visibility = View.GONE
                            } else {
                                badgeView.visibility = View.GONE
                                priceView.visibility = View.VISIBLE
                                priceView.text = tag
                            }
                        } else {
                            priceView.visibility = View.GONE
                            badgeView.visibility = View.GONE
                        }
                    }
                    ImageLoader(thumbnailView).load(
                        item.imageUrl,
                        imageSize
                    ).centerCrop().transition(DrawableTransitionOptions.withCrossFade()).into(thumbnailView)

                    // On cards the click target is the thumbnail, for teasers and regular items
                    // alike.
                    thumbnailView.setOnClickListener(ThirdItemClickListener(holder, item, railTitle))
                }
            }
            // Thumbnail layout: small image, trimmed name and tag badge, with no bookmark or
            // duration.
            2 -> {
                holder as ItemViewHolder
                val item = items[position]
                val railTitle = railTitle
                // Uses a smaller image size than the other two layouts.
                val thumbnailSize = ImageLoader.ImageSize.Small
                with(holder.binding) {
                    ImageLoader(thumbnailView).load(
                        item.imageUrl,
                        thumbnailSize
                    ).centerCrop().transition(DrawableTransitionOptions.withCrossFade()).into(thumbnailView)

                    // Trimming drops leading and trailing whitespace from the name so it does not
                    // shift the short title.
                    titleView.text = item.name.trim()
                    thumbnailView.setOnClickListener(FirstItemClickListener(holder, item, railTitle))

                    val tag = item.tag
                    if(!tag.isNullOrBlank()) {
                        if(tag == "IS NEW") {
                            newBadgeView.visibility = View.VISIBLE
                        } else {
                            newBadgeView.visibility = View.GONE
                            tagView.visibility = View.VISIBLE
                            tagView.text = tag
                        }
                    } else {
                        newBadgeView.visibility = View.GONE
                        tagView.visibility = View.GONE
                    }

                    // Elevation is reset to zero on every bind, whatever the inflated layout
                    // declares.
                    root.elevation = 0f
                }
            }
        }
    }

    /**
     * Every holder gets the adapter's item listener; only list-item and card holders also get the
     * bookmark listener, as only those layouts bind a bookmark icon.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val listener = listener
        val bookmarkListener = bookmarkClickListener
        // Any view type other than 0, 1 or 2 falls back to a card holder, but `onBindViewHolder`
        // has no branch for such types, so those rows are left unbound.
        return when (viewType) {
            1 -> BookmarkableItemViewHolder(
                CardBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                listener,
                bookmarkListener
            )
            0 -> ListItemViewHolder(
                ListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                listener,
                bookmarkListener
            )
            2 -> ItemViewHolder(
                ThumbnailCardBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                listener
            )
            else -> BookmarkableItemViewHolder(
                CardBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                listener,
                bookmarkListener
            )
        }
    }
}
