/*
 * Shows a draggable bottom sheet where the user picks explore filters, with one rail per filter
 * group and each rail a grid of filter toggles. The view model's filterGroups fill the group
 * adapter, and each new results value goes back through onFilterListUpdated. Each rail's
 * GridAdapter gets the sheet as its FilterSelectionListener, so toggles arrive at onFilterToggled.
 * Apply passes the view model's selected filters to the optional listener and closes the sheet.
 */
package explore.filter.ui

import com.gartedor.fitness.R
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.sheet.ToolbarModel
import app.ui.collapse.SpacingItemDecoration2
import com.gartedor.fitness.ui.custom.filter.CustomFilterRailView
import com.gartedor.fitness.ui.explore.filter.data.ExploreFilter
import com.gartedor.fitness.ui.explore.filter.data.ExploreFilterGroup
import com.gartedor.fitness.ui.explore.filter.view.ExploreFilterViewModel
import explore.filter.domain.ExploreFilterList
import explore.filter.domain.FilterButtonsState
import ui.helpers.inflate

/**
 * Nothing loads without primaryFilter. The defaults give an empty applied list, the non-editing
 * title and no one to notify on apply.
 */
class ExploreFilterSheet(
    private val primaryFilter: ExploreFilter? = null,
    private val filtersApplied: ExploreFilterList = ExploreFilterList(),
    private val isEditing: Boolean = false,
    private val listener: FiltersAppliedListener? = null
) : BaseBottomSheetDialog(), FilterSelectionListener {

    private val viewModel: ExploreFilterViewModel by viewModels()
    /**
     * Lazy, so one adapter is built and reused by every groups update. It is given the sheet as
     * the listener for filter taps.
     */
    private val groupAdapter: GroupAdapter by lazy { GroupAdapter(this) }

    override fun isCancelable(): Boolean = true

    override fun isDraggable(): Boolean = true

    /**
     * The title depends only on isEditing. The cancel and reset buttons are requested either way.
     */
    override fun getHeaderConfig(): ToolbarModel {
        val title = if (isEditing) {
            resources.getString(R.string.sheet_title_filter_edit)
        } else {
            resources.getString(R.string.sheet_title_filter)
        }

        val headerConfig = ToolbarModel(title, shouldShowCancelButton = true, shouldShowResetButton = true)
        return headerConfig
    }


    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        val viewBinding = binding
        super.onViewCreated(view, savedInstanceState)

        // Each emission replaces the whole group list in place and sets the adapter again, so the
        // rails rebuild from the new groups.
        viewModel.filterGroups.observe(this) { groups ->
            groupAdapter.groups.clear()
            groupAdapter.groups.addAll(groups)
            viewBinding.recyclerView.adapter = groupAdapter
        }

        // Each value goes to whichever onFilterListUpdated overload matches its type.
        viewModel.results.observe(this) { filterList ->
            onFilterListUpdated(filterList)
        }

        // The first load uses the constructor arguments, with isEditing as the third argument.
        // A sheet the system recreates has none of them, nor a listener, so it closes.
        viewModel.applyFilter(primaryFilter ?: return dismiss(), filtersApplied, isEditing)
        // Reached only when primaryFilter is present, because the elvis return above exits first.
        binding.recyclerView.adapter = groupAdapter
    }

    private fun onFilterListUpdated(selectedFilters: ExploreFilterList) {
        // Reuses the view model's own primary filter and initial flag, so only the selection
        // differs from the previous load.
        viewModel.applyFilter(viewModel.primaryFilter, selectedFilters, viewModel.isInitial)
    }

    /** The apply and reset buttons follow the state computed for the current selection. */
    private fun onFilterListUpdated(buttonsState: FilterButtonsState) = showButtonsState(buttonsState)

    override fun getContainerColor(): Int {
        return resources.getColor(core.design.R.color.semantic_bkg_primary, null)
    }

    override fun onCloseRequested() {
        dismiss()
    }

    override fun onApplyClicked() {
        // Tracking runs before the hand-off. The sheet still closes when no listener was given,
        // and the selection is then passed to no one.
        viewModel.trackTapApply()
        listener?.onFiltersApplied(viewModel.selectedFilters)
        dismiss()
    }

    override fun onClearClicked() {
        viewModel.clearSelections()
    }

    override fun onFilterToggled(data: ExploreFilter) {
        // Selections are tracked as selected copies of the tapped filter
        viewModel.selectFilter(data.copy(isSelected = true))
    }

    /**
     * The sheet fills groups directly, so getItemCount always reflects its last emission.
     */
    class GroupAdapter(
        listener: ExploreFilterSheet
    ) : RecyclerView.Adapter<GroupViewHolder>() {
        private val listener: FilterSelectionListener = listener
        val groups = ArrayList<ExploreFilterGroup>()

        override fun getItemCount(): Int {
            return groups.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupViewHolder {
            return GroupViewHolder(parent.inflate(R.layout.view_explore_filter_rail), listener)
        }

        override fun onBindViewHolder(
            holder: GroupViewHolder,
            position: Int
        ) {
            val group = groups[position]
            holder.bind(group)
        }
    }

    class GroupViewHolder(
        view: View,
        private val listener: FilterSelectionListener
    ) : RecyclerView.ViewHolder(view) {
        /**
         * The cast throws if rail_view in the layout is not a CustomFilterRailView.
         */
        private val railView = view.findViewById(R.id.rail_view) as CustomFilterRailView

        fun bind(
            filterGroup: ExploreFilterGroup
        ) {
            val name = filterGroup.name
            val filters = filterGroup.filters
            railView.titleView.text = name
            val spacing = railView.resources.getDimensionPixelSize(R.dimen.explore_filter_spacing)
            // Goes from the last index to the first because each removal shifts later indices
            // down. A recycled holder keeps the decorations from its last bind, so without this,
            // spacing would stack up on every rebind. Other decoration types stay in place.
            for (i in railView.recyclerView.itemDecorationCount - 1 downTo 0) {
                val decoration = railView.recyclerView.getItemDecorationAt(i)
                if (decoration is GridSpacingItemDecoration || decoration is SpacingItemDecoration2) {
                    railView.recyclerView.removeItemDecorationAt(i)
                }
            }

            // The "Body Part" rail is laid out in three columns, every other rail in two
            when {
                // This is an exact, case-sensitive match, so a group with any other spelling gets
                // two columns. GridSpacingItemDecoration assumes three columns, matching this
                // grid.
                name == "Body Part" -> {
                    val recyclerView = railView.recyclerView
                    recyclerView.layoutManager = GridLayoutManager(railView.context, 3)
                    // With spacing 16, outer edges get 16 and each inner side gets 4, leaving 8
                    // between neighbouring cells and between rows.
                    recyclerView.addItemDecoration(
                        GridSpacingItemDecoration(
                            spacing,
                            spacing / 2
                        )
                    )
                }

                else -> {
                    val recyclerView = railView.recyclerView
                    recyclerView.layoutManager = GridLayoutManager(railView.context, 2)
                    recyclerView.addItemDecoration(
                        SpacingItemDecoration2(
                            spacing,
                            spacing / 2
                        )
                    )
                }
            }

            // A fresh GridAdapter is made on every bind, attached as the rail's listener and
            // adapter, and only then given this group's filters.
            val adapter = GridAdapter(listener)
            railView.listener = adapter
            railView.recyclerView.adapter = adapter
            railView.listener?.onSourceUpdated(filters)
        }
    }

    /**
     * Called on each apply tap with the view model's current selection, just before the sheet
     * dismisses.
     */
    interface FiltersAppliedListener {
        fun onFiltersApplied(selectedFilters: ArrayList<ExploreFilter>)
    }
}
