/*
 * Feeds a RecyclerView with search results grouped into titled sections, plus a block of recent
 * searches, and reports taps through a SearchListener. The public rows list holds the data, and
 * getItemCount and findItemAt flatten it into adapter positions, where each row takes one header
 * position followed by its visible items. getItemViewType maps a position to one of five view-type
 * constants, onCreateViewHolder builds the matching holder and onBindViewHolder fills it. Section
 * headers are reported as sticky through the StickyHeaders interface. No method here notifies the
 * adapter, so callers must do so after changing rows or a row's showAll.
 */
package com.gartedor.fitness.ui.search.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding.CardItemBinding
import app.binding.IconLabelCardBinding
import app.binding.ListItemTextBinding
import app.binding.ProfileCardBinding
import app.binding.SingleButtonBinding
import com.gartedor.fitness.common.api.ImageLoader
import app.search2.SearchItemPlan
import app.search2.SearchResultItem
import com.bumptech.glide.request.RequestOptions
import layoututils.ViewInflater
import app.explore.adapter.AthleteClickListener
import listeners.ItemClickListener
import app.explore.adapter.SeeAllClickListener
import app.search.ui.SearchSuggestionClickListener
import viewutils.ChildViews

class SearchAdapter :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), com.jay.widget.StickyHeaders {

    /**
     * Callbacks for taps on results, sections and recent searches; the code below calls
     * onItemClick and onClearRecentSearches directly and hands the adapter itself to the other
     * click helpers.
     */
    interface SearchListener {
        fun onItemClick(item: SearchResultItem)
        fun onSectionClick(sectionPlan: SearchItemPlan)
        fun onSeeAllClick(sectionPlan: SearchItemPlan)
        fun onRemoveRecentSearch(query: String)
        fun onRecentSearchClick(query: String)
        fun onClearRecentSearches()
    }

    sealed class SearchRow {
        class SectionRow(
            val title: String,
            val searchItems: List<SearchResultItem>,
            canShowAll: Boolean
        ) : SearchRow() {
            /**
             * Expansion is possible only when the caller allows it and there are more than three
             * items; it is mutable, and since getItemCount and findItemAt read it, any change
             * shifts every later position.
             */
            var showAll: Boolean = canShowAll && searchItems.size > 3

            /**
             * Caps the list at three items unless expanded, so five items give 3 collapsed and 5
             * expanded, while two items give 2 either way.
             */
            fun getVisibleCount(): Int {
                return if (showAll) searchItems.size else minOf(3, searchItems.size)
            }
        }

        /**
         * Holds the query strings in display order; when the list is empty, the row contributes no
         * positions at all.
         */
        class RecentSearchesRow(val recentSearches: List<String>) : SearchRow()
    }

    /**
     * Shared by every position lookup; an empty list makes findItemAt throw, because it falls back
     * to rows[0].
     */
    val rows: ArrayList<SearchRow>

    init {
        this.rows = ArrayList<SearchRow>()
    }

    // Maps an adapter position to its row and the offset inside that row; offset 0 is the row's header.
    fun findItemAt(adapterPosition: Int): Pair<SearchRow, Int> {
        // Running adapter position where the current row's header sits.
        var pos = 0
        for (row in rows) {
            when (row) {
                is SearchRow.SectionRow -> {
                    // A section spans its header plus visible items, so with visible counts 3 then
                    // 2, positions 0 to 3 land in the first section and position 4 is the second
                    // section's header, at offset 0.
                    if (adapterPosition <= pos + row.getVisibleCount()) {
                        return row to (adapterPosition - pos)
                    }
                    // Skips this section's header and visible items to reach the next row's
                    // header.
                    pos += row.getVisibleCount() + 1
                }

                is SearchRow.RecentSearchesRow -> {
                    // A recent-searches row answers with the first row and the raw position as
                    // offset, so its positions are counted from zero, as if it were the first row.
                    return rows[0] to adapterPosition
                }
            }
        }
        // Positions past the last section resolve to the first row's header.
        return rows[0] to 0
    }

    /**
     * Only positions whose view type is the section header stick to the top while scrolling.
     */
    override fun isStickyHeader(position: Int): Boolean {
        return getItemViewType(position) == Companion.VIEW_TYPE_SECTION_HEADER
    }

    /** Whether the row at this position is a section header (as the item decoration asks). */
    fun isHeaderPosition(position: Int): Boolean = isStickyHeader(position)

    /**
     * Must agree with findItemAt: each section counts its visible items plus one header, for
     * example two sections showing 3 and 2 items give 7.
     */
    override fun getItemCount(): Int {
        var count = 0
        for (row in rows) {
            when(row) {
                is SearchRow.SectionRow -> {
                    count += row.getVisibleCount() + 1
                }
                is SearchRow.RecentSearchesRow -> {
                    // An empty recent-search list adds nothing, not even its header button.
                    if (row.recentSearches.isNotEmpty()) {
                        count += row.recentSearches.size + 1
                    }
                }
            }
        }
        return count
    }

    /**
     * The result picks which holder onCreateViewHolder builds, so every value returned here needs
     * a branch there.
     */
    override fun getItemViewType(position: Int): Int {
        val (row, itemPosition) = findItemAt(position)
        if (itemPosition == 0) {
            // Offset 0 is a header; it becomes the clear button when the first row is the
            // recent-searches row, and a section header otherwise.
            val firstRow = rows[0]
            return if (firstRow is SearchRow.RecentSearchesRow) Companion.VIEW_TYPE_BUTTON else Companion.VIEW_TYPE_SECTION_HEADER
        }

        return when (row) {
            is SearchRow.SectionRow -> {
                // The item's position within the section is the offset minus one for the header;
                // type ordinal 0 gives the athlete layout, 1 and 2 the workout layout, and any
                // other ordinal throws.
                when (row.searchItems[itemPosition - 1].type.ordinal) {
                    0 -> Companion.VIEW_TYPE_ATHLETE
                    1, 2 -> Companion.VIEW_TYPE_WORKOUT
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            is SearchRow.RecentSearchesRow -> Companion.VIEW_TYPE_RECENT_SEARCH
        }
    }

    /**
     * Re-derives the row and view type from the position, so the holder cast in each branch relies
     * on the same lookup that created it.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val (row, itemPosition) = findItemAt(position)

        when(row) {
            is SearchRow.SectionRow -> {
                val viewType = getItemViewType(position)
                when (viewType) {
                    Companion.VIEW_TYPE_SECTION_HEADER -> {
                        val itemBinding = holder as SectionViewHolder
                        val headerItemView = itemBinding.itemView
                        // Lifts the header by a dimension resource so it is drawn above the items
                        // it overlaps while stuck.
                        headerItemView.translationZ =
                            headerItemView.getContext().getResources().getDimension(
                                2131165355
                            )
                        itemBinding.binding.titleText.text = row.title

                        // The See-all text reads one of two string resources depending on whether
                        // the section is already expanded.
                        val showSeeAllText = if (row.showAll) 2132018689 else 2132018690
                        itemBinding.binding.subtitleText.setText(showSeeAllText)
                        itemBinding.binding.subtitleText.setOnClickListener(SeeAllClickListener(1,
                            row, this)
                        )
                        // INVISIBLE rather than GONE keeps the header layout unchanged for
                        // sections of three or fewer items, which have nothing more to show.
                        itemBinding.binding.subtitleText.visibility =
                            if (row.searchItems.size <= 3) View.INVISIBLE else View.VISIBLE

                        // Keeps a reused header on top of sibling item views in drawing order.
                        itemBinding.itemView.bringToFront()
                    }

                    Companion.VIEW_TYPE_ATHLETE -> {
                        val athleteHolder = holder as AthleteViewHolder
                        val athleteItem = row.searchItems[itemPosition - 1] as SearchResultItem.AthleteItem

                        // The title goes into subtitleText, while nameText receives the
                        // description chosen below.
                        athleteHolder.binding.subtitleText.text = athleteItem.title
                        val itemView = athleteHolder.itemView

                        itemView.setOnClickListener(
                            AthleteClickListener(
                                this,
                                athleteItem,
                                1
                            )
                        )

                        // An empty description falls back to the author type's name.
                        var authorDescription = athleteItem.description
                        // Both null and empty text end in the fallback: for example, a description
                        // of "" becomes null and then the author type's enum name.
                        if (authorDescription != null && authorDescription.isEmpty()) {
                            authorDescription = null
                        }

                        authorDescription =
                            authorDescription ?: athleteItem.authorType.name

                        val athleteAvatarImageView: ImageView =
                            athleteHolder.binding.avatar

                        // The avatar is loaded at the small size and cropped to a circle.
                        ImageLoader(athleteAvatarImageView)
                            .load(athleteItem.thumbnailImageUrl, ImageLoader.ImageSize.Small)
                            .apply(RequestOptions.circleCropTransform())
                            .into(athleteAvatarImageView)

                        athleteHolder.binding.nameText.text = authorDescription
                        // The text color comes from a color resource with no theme, using the
                        // holder's own resources.
                        val athleteResource = athleteHolder.binding.subtitleText.resources
                        athleteHolder.binding.nameText.setTextColor(
                            athleteResource.getColor(
                                2131099653,
                                null
                            )
                        )
                    }

                    Companion.VIEW_TYPE_WORKOUT -> {
                        val workoutHolder = holder as WorkoutViewHolder
                        val contentItem = row.searchItems[itemPosition - 1] as SearchResultItem.ContentItem

                        workoutHolder.binding.titleText.text = contentItem.title
                        workoutHolder.binding.dateText.text = contentItem.subtitle
                        workoutHolder.binding.countText.text = contentItem.detail

                        // A null listener makes the tap a no-op instead of an error.
                        workoutHolder.itemView.setOnClickListener {
                            listener?.onItemClick(
                                contentItem
                            )
                        }

                        val workoutImageView: ImageView = workoutHolder.binding.imageView
                        ImageLoader(workoutImageView)
                            .load(contentItem.thumbnailImageUrl, ImageLoader.ImageSize.Small)
                            .into(workoutImageView)
                    }
                }
            }

            is SearchRow.RecentSearchesRow -> {
                val viewType = getItemViewType(position)
                when (viewType) {
                    Companion.VIEW_TYPE_BUTTON -> {
                        val buttonHolder = holder as ButtonViewHolder
                        // The header button of the recent-searches block clears the whole list
                        // through the listener.
                        buttonHolder.binding.button.setOnClickListener {
                            listener?.onClearRecentSearches()
                        }
                    }

                    Companion.VIEW_TYPE_RECENT_SEARCH -> {
                        val recentSearchHolder = holder as RecentSearchViewHolder
                        // The query sits one position after the header button, so offset 1 is the
                        // first recent search.
                        val recentSearch = row.recentSearches[itemPosition - 1]
                        // Taps on the row body and on its icon go to two different helpers, each
                        // given the adapter and the query string.
                        recentSearchHolder.binding.content.setOnClickListener(
                            SearchSuggestionClickListener(this, recentSearch)
                        )
                        recentSearchHolder.binding.label.text = recentSearch
                        recentSearchHolder.binding.icon.setOnClickListener(
                            ItemClickListener(this, recentSearch, 1)
                        )
                    }
                }
            }
        }
    }

    /**
     * Builds the holder that matches a constant returned by getItemViewType; unknown types fall
     * back to a workout holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            Companion.VIEW_TYPE_BUTTON -> {
                val view = ViewInflater.inflate(parent, 2131558699, parent, false)
                // Starts as the id reported if the second child is missing; it is switched to the
                // button's id when the button itself is missing.
                var missingViewId = 2131362607
                val button = ChildViews.findChildViewById(2131362103, view) as Button?
                if (button != null) {
                    if ((ChildViews.findChildViewById(2131362607, view) as TextView?) != null) {
                        val singleBinding = SingleButtonBinding(view as ConstraintLayout, button)
                        return ButtonViewHolder(singleBinding)
                    }
                } else {
                    missingViewId = 2131362103
                }
                // Names the first required child view that could not be found, then fails with
                // that name.
                val resourceName = view.resources.getResourceName(missingViewId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }

            Companion.VIEW_TYPE_SECTION_HEADER -> {
                return SectionViewHolder(
                    ListItemTextBinding.inflate(
                        LayoutInflater.from(
                            parent.context
                        ), parent
                    )
                )
            }

            Companion.VIEW_TYPE_RECENT_SEARCH -> {
                val view = ViewInflater.inflate(parent, 2131558698, parent, false)
                val layout = view as ConstraintLayout
                // Tracks which child view to report: first the label, then the icon once the label
                // has been found.
                var missingViewId = 2131362607
                val label = ChildViews.findChildViewById(2131362607, view) as TextView?
                if (label != null) {
                    missingViewId = 2131363081
                    val icon = ChildViews.findChildViewById(2131363081, view) as ImageView?
                    if (icon != null) {
                        // The inflated root serves both as the binding's root and as its content
                        // view.
                        val iconCardBinding = IconLabelCardBinding(layout, layout, label, icon)
                        return RecentSearchViewHolder(iconCardBinding)
                    }
                }
                val resourceName = view.resources.getResourceName(missingViewId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }

            Companion.VIEW_TYPE_ATHLETE -> {
                // Inflates the profile layout without attaching it to the parent, then binds its
                // child views.
                val binding = ProfileCardBinding.bind(
                    LayoutInflater.from(parent.context)
                        .inflate(2131558671, parent, false)
                )
                return AthleteViewHolder(binding)
            }


            Companion.VIEW_TYPE_WORKOUT -> {
                val cardBinding = CardItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent
                )
                return WorkoutViewHolder(cardBinding)
            }

            else -> {
                // Any unrecognised view type still gets a workout card rather than an error.
                val binding = CardItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent
                )
                return WorkoutViewHolder(binding)
            }
        }
    }

    /**
     * Each holder keeps its binding so that onBindViewHolder can reach the child views without
     * further lookups.
     */
    inner class WorkoutViewHolder(val binding: CardItemBinding) :
        RecyclerView.ViewHolder(binding.rootView)

    inner class AthleteViewHolder(val binding: ProfileCardBinding) :
        RecyclerView.ViewHolder(binding.rootView)

    inner class RecentSearchViewHolder(val binding: IconLabelCardBinding) :
        RecyclerView.ViewHolder(binding.rootView)

    inner class ButtonViewHolder(val binding: SingleButtonBinding) :
        RecyclerView.ViewHolder(binding.rootView)

    inner class SectionViewHolder(val binding: ListItemTextBinding) :
        RecyclerView.ViewHolder(binding.rootView)

    /**
     * Distinct ids that link getItemViewType, onCreateViewHolder and onBindViewHolder;
     * isStickyHeader compares against the section-header id.
     */
    companion object {
        private const val VIEW_TYPE_WORKOUT: Int = 40003
        private const val VIEW_TYPE_SECTION_HEADER: Int = 40001
        private const val VIEW_TYPE_ATHLETE: Int = 40002
        private const val VIEW_TYPE_RECENT_SEARCH: Int = 40005
        private const val VIEW_TYPE_BUTTON: Int = 40004

    }

    /**
     * Exposed as a plain field for Java callers; it stays null until set, and taps handled
     * directly by the adapter are ignored meanwhile.
     */
    @JvmField
    var listener: SearchListener? = null
}
