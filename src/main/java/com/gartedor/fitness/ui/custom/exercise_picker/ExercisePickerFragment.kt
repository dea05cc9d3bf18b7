/*
 * Shows the exercise picker list and its footer, sharing ExercisePickerViewModel with the hosting
 * activity. Exercises from combinedExercisesLive are regrouped by the selected tab and fed to
 * ExercisePickerAdapter: alphabetically with letter headers, by body area with area headers, or as
 * recent search results. Selection changes drive the footer texts through a FooterModel chosen
 * from the view model's picker mode. The footer buttons hand the selection to the host callback. A
 * search event can switch to the alphabetical tab, select the matched exercise and scroll to it.
 */
package com.gartedor.fitness.ui.custom.exercise_picker

import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.activityViewModels
import com.google.android.material.tabs.TabLayout
import com.gartedor.fitness.R
import com.gartedor.fitness.common.api.fitness.model.BodyArea
import com.gartedor.fitness.common.model.CustomExerciseSummary
import com.jay.widget.StickyHeadersLinearLayoutManager
import app.binding.TabbedListBinding
import androidx.navigation.fragment.findNavController
import app.exercisepicker.ActionEditExercise
import app.exercisepicker.ExercisePickerCallback
import app.exercisepicker.toCustomExerciseSummaries
import app.exercisepicker.ExercisePickerFragmentBase
import app.exercisepicker.SortOrder
import app.goal.Gender
import views.makeSnackbar

class ExercisePickerFragment : ExercisePickerFragmentBase() {
    companion object {
        const val instanceId = 0
    }


    private var _binding: TabbedListBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    override val hasCollapsingAppBar: Boolean
        get() = false

    val viewModel by activityViewModels<ExercisePickerViewModel>()

    lateinit var adapter: ExercisePickerAdapter

    lateinit var footerModel: FooterModel
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // True only on a fresh start, so the body-area tab and scroll are applied once and not
        // again after recreation.
        isFirstLoad = savedInstanceState == null
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Null when the activity is not an ExercisePickerCallback; the back and footer actions
        // then do nothing.
        host = activity as? ExercisePickerCallback
    }

    private var host: ExercisePickerCallback? = null

    private var isFirstLoad = true

    var sortOrder = SortOrder.Alphabetically

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        TabbedListBinding.inflate(inflater, container, false).apply {
            _binding = this
        }.root

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        val searchView = binding.toolbar.menu.findItem(R.id.action_search).actionView as? SearchView
        // Set on each resume; a menu whose search item has no SearchView leaves search unwired.
        searchView?.setOnQueryTextListener(searchListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.setNavigationOnClickListener { handleBack() }

        binding.toolbar.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.action_search -> onSearchRequested()
                R.id.action_reset -> onResetRequested()
                else -> false
            }
        }
        // The title follows the gender at view creation; any value other than Female, null
        // included, gets the male text.
        val genderValue = userViewModel.gender.value
        if (genderValue == Gender.Female) {
            binding.titleText.text = SpannableString(getString(R.string.exercise_picker_exercise_title_female))
        } else {
            binding.titleText.text = SpannableString(getString(R.string.exercise_picker_exercise_title_male))
        }
        binding.buttonCreateNew.setOnClickListener { onAddCustomExerciseRequested() }

        // The adapter gets the gender and isReady as they are at view creation.
        adapter = ExercisePickerAdapter(userViewModel.gender.value, viewModel.isReady)
        binding.list.setAdapter(adapter)
        val layoutMan = StickyHeadersLinearLayoutManager<ExercisePickerAdapter>(requireContext())
        binding.list.setLayoutManager(layoutMan)

        binding.list.layoutManager?.isItemPrefetchEnabled = true
        
        // Tab positions 0 and 1 map to alphabetical and body area, and any other tab to Recent;
        // each change rebuilds from the current exercises.
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                sortOrder = when (tab.position) {
                    0 -> SortOrder.Alphabetically
                    1 -> SortOrder.BodyArea
                    else -> SortOrder.Recent
                }
                viewModel.combinedExercisesLive.value?.let { rebuildSections(it) }
            }
            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })

        adapter.selectedIdChecker = object : ExercisePickerAdapter.SelectedIdChecker {
            override fun isSelected(uuid: String): Boolean {
                return viewModel.isSelected(uuid)
            }
        }
        // Two defaults are replaced here: toggling ignores the returned flag, and adding one
        // exercise goes straight to the host by uuid.
        adapter.actions = object : ExercisePickerActions(this) {
            override fun onToggleSelection(uuid: String) {
                viewModel.toggleSelection(uuid)
            }
            override fun onAddToWorkoutRequested(summary: CustomExerciseSummary) {
                host?.onAddCustomExerciseToWorkout(summary.uuid)
            }
        }
        // On a fresh start with a body-area filter, the body-area tab is selected, and
        // rebuildSections then scrolls to that area.
        if (isFirstLoad && viewModel.filterBodyArea != null) {
            binding.tabLayout.getTabAt(1)?.select()
        }

        viewModel.selectedUuidsView.observe(viewLifecycleOwner, ::updateFooter)
        viewModel.combinedExercisesLive.observe(viewLifecycleOwner, ::rebuildSections)
        // Search results only change what is shown while the Recent tab is active.
        viewModel.searchResults.observe(viewLifecycleOwner) {
            if (sortOrder == SortOrder.Recent) {
                updateList(buildRecentItems())
            }
        }
        // Each search event tries to select the exercise it names and scroll to it.
        viewModel.searchQueryEventsView.observe(viewLifecycleOwner) { scrollToSelectedExercise() }

        // The when must cover every ExercisePickerMode, so adding a mode means adding a footer
        // model here.
        footerModel = when (viewModel.pickerMode) {
            ExercisePickerMode.ADD_TO_SESSION -> DefaultFooterModel()
            ExercisePickerMode.ADD_TO_WORKOUT -> HiddenFooterModel()
            ExercisePickerMode.REPLACE_EXERCISE -> ResourceFooterModel(R.string.exercise_picker_footer_replace, viewModel.maxSelections)
            ExercisePickerMode.EDIT_WORKOUT_ADD -> ResourceFooterModel(R.string.exercise_picker_footer_add_2000, viewModel.maxSelections)
            ExercisePickerMode.PICK_EXERCISES_FOR_BUILDER -> ResourceFooterModel(R.string.exercise_picker_footer_add_option, viewModel.maxSelections)
            ExercisePickerMode.BROWSE -> ResourceFooterModel(R.string.exercise_picker_footer_browse, viewModel.maxSelections)
            ExercisePickerMode.EDIT_EXERCISES -> CountFooterModel()
        }
        if (!footerModel.isFooterVisible()) {
            binding.thirdButton.visibility = View.GONE
        }
        // The footer starts at zero selected until the selection observer reports the real count.
        updateFooter(0)
        binding.thirdButton.setOnClickListener { onAddAndBookmark() }
        binding.secondButton.setOnClickListener { onAddToWorkout() }

        // While isReady is true the list area stays hidden, and updateList keeps it hidden on
        // every rebuild; the reset action is removed too.
        if (viewModel.isReady) {
            binding.contentLayout.visibility = View.GONE
            binding.toolbar.menu.findItem(R.id.action_reset).setVisible(false)
        }
    }

    internal fun updateFooter(selectedCount: Int) {
        binding.secondButton.text = footerModel.getPrimaryText(resources, selectedCount)
        binding.thirdButton.text = footerModel.getSecondaryText(resources, selectedCount)
        // The primary button needs one selection and the group button two; e.g. 1 selected enables
        // only the primary one.
        binding.secondButton.isEnabled = selectedCount >= 1
        binding.thirdButton.isEnabled = selectedCount >= 2
    }

    /** The selection observer's step: the footer follows the number of selected exercises. */
    private fun updateFooter(selectedUuids: List<String>) = updateFooter(selectedUuids.size)

    /** Leaves the picker without a result. */
    fun handleBack() {
        host?.onDismiss()
    }

    /** The search item expands its own search view; the query goes through searchListener. */
    fun onSearchRequested(): Boolean = true

    /** Clears the search and the selection. */
    fun onResetRequested(): Boolean {
        viewModel.resetSelection()
        return true
    }

    /** Opens the custom exercise editor for a new exercise, named after the current search. */
    fun onAddCustomExerciseRequested() {
        findNavController().navigate(ActionEditExercise(null, viewModel.searchQuery.value))
    }

    /** Hands the selection back as one group (superset, giant set or circuit). */
    fun onAddAndBookmark() {
        host?.onExercisesSelected(ArrayList(viewModel.getSelectedExercises().toCustomExerciseSummaries()))
    }

    /** Hands the selection back, each exercise on its own. */
    fun onAddToWorkout() {
        host?.onExercisesUpdated(ArrayList(viewModel.getSelectedExercises().toCustomExerciseSummaries()))
    }

    internal fun updateList(list: ArrayList<ExercisePickerAdapter.Item>) {
        // The empty-state container shows only for an empty list outside the Recent tab; the
        // content shows only when the list has items and isReady is false.
        binding.tabContainer.visibility = if (list.isEmpty() && sortOrder != SortOrder.Recent) View.VISIBLE else View.GONE
        binding.contentLayout.visibility = if (list.isEmpty() || viewModel.isReady) View.GONE else View.VISIBLE
        // notifyDataSetChanged redraws every row, as the adapter gets no per-item changes.
        adapter.items.clear()
        adapter.items.addAll(list)
        adapter.notifyDataSetChanged()
    }

    fun rebuildSections(allExercises: List<CustomExerciseSummary>) {
        val destList: ArrayList<ExercisePickerAdapter.Item> = when (sortOrder) {
            SortOrder.Alphabetically -> {
                val list = ArrayList<ExercisePickerAdapter.Item>()
                var currentHeader = ""
                // A new header is added whenever the upper-cased first letter changes
                for (summary in ArrayList(allExercises).sortedBy { it.name.uppercase() }) {
                    // E.g. sorted names "arm curl", "Bench press" and "burpee" give headers A and
                    // then one B, since names are compared upper-cased.
                    val firstChar = summary.name.firstOrNull()?.uppercaseChar().toString()
                    if (firstChar != currentHeader) {
                        list += ExercisePickerAdapter.Item.Header(firstChar)
                        currentHeader = firstChar
                    }
                    list += ExercisePickerAdapter.Item.Exercise(summary)
                }
                list
            }

            SortOrder.BodyArea -> {
                // Areas are ordered by display string; an exercise in several areas appears under
                // each, and an area with no exercises gets no header.
                val areasOrdered = BodyArea.values().sortedBy { it.displayString }
                val list = ArrayList<ExercisePickerAdapter.Item>()
                for (area in areasOrdered) {
                    val group = allExercises.filter { it.bodyAreas?.contains(area) == true }
                    if (group.isEmpty()) continue
                    list += ExercisePickerAdapter.Item.Header(area.displayString)
                    list += group.sortedBy { it.name.uppercase() }.map {
                        ExercisePickerAdapter.Item.Exercise(it)
                    }
                }
                list
            }
            SortOrder.Recent -> {
                buildRecentItems()
            }
        }
        updateList(destList)
        // Selecting the matching tab keeps the tab bar in step when sortOrder was changed in code;
        // if the tab changes, onTabSelected rebuilds once more with the same order.
        val targetPos = when (sortOrder) {
            SortOrder.Alphabetically -> 0
            SortOrder.BodyArea -> 1
            SortOrder.Recent -> 2
        }
        binding.tabLayout.getTabAt(targetPos)?.select()
        // On the first build only, the list scrolls to the filter area's header, whose label is
        // matched ignoring case.
        if (isFirstLoad) {
            viewModel.filterBodyArea?.let { bodyArea ->
                val headerPosition = destList.indexOfFirst {
                    it is ExercisePickerAdapter.Item.Header && it.label.compareTo(bodyArea.displayString, ignoreCase = true) == 0
                }
                binding.list.scrollToPosition(headerPosition)
            }
            // Cleared after the first build even without a filter, so later rebuilds never jump to
            // an area header.
            isFirstLoad = false
        }
    }

    private val searchListener = object : SearchView.OnQueryTextListener {
        override fun onQueryTextSubmit(query: String?): Boolean {
            // Only a submitted query is posted; typing alone changes nothing here.
            query?.let {
                viewModel.searchQuery.postValue(it)
            }
            return true
        }

        override fun onQueryTextChange(newText: String?) = false
    }

    fun scrollToSelectedExercise() {
        val event = viewModel.searchQueryEventsView.value ?: return
        // An event already handled, or one without content, is ignored.
        val selectedExerciseUuid = (if (!event.hasBeenHandled) event.content else null) ?: return
        // In this branch the list is rebuilt alphabetically and the search is then tried again.
        if (sortOrder != SortOrder.Alphabetically) {
            sortOrder = SortOrder.Alphabetically
            viewModel.combinedExercisesLive.value?.let { rebuildSections(it) }
            // The second call finds sortOrder alphabetical, so the recursion stops after one step.
            scrollToSelectedExercise()
        } else {
            // Header rows are skipped; the match is by uuid among exercise rows.
            val position = adapter.items.indexOfFirst { it is ExercisePickerAdapter.Item.Exercise && it.summary.uuid == selectedExerciseUuid }
            if (position != -1) {
                // The exercise is only ever added to the selection here, never toggled off.
                if (!viewModel.isSelected(selectedExerciseUuid)) {
                    viewModel.toggleSelection(selectedExerciseUuid)
                }
                // The event is only consumed once the exercise was found in the list
                event.getContentIfNotHandled()
                binding.list.scrollToPosition(position)
                makeSnackbar(binding.list, R.string.exercise_picker_exercise_added_to_session, -1).show()
            }
        }
    }

    internal fun buildRecentItems(): ArrayList<ExercisePickerAdapter.Item> {
        // Recent rows are the current search results in their given order, with no headers; no
        // results gives an empty list.
        val recentExercises = ArrayList<CustomExerciseSummary>(viewModel.searchResults.value ?: emptyList())
        val items = ArrayList<ExercisePickerAdapter.Item>(recentExercises.size)
        for (summary in recentExercises) {
            items += ExercisePickerAdapter.Item.Exercise(summary)
        }
        return items
    }

    /**
     * Gives the footer buttons' texts for a selection count, and whether the second footer button
     * is shown.
     */
    sealed interface FooterModel {
        fun getPrimaryText(resources: Resources, selectedCount: Int): String
        fun getSecondaryText(resources: Resources, selectedCount: Int): String
        fun isFooterVisible():Boolean
    }

    /**
     * Used for ADD_TO_SESSION and as the base of CountFooterModel; the second button shows, and
     * the primary text switches between an empty-state string and one holding the count.
     */
    open class DefaultFooterModel : FooterModel {
        override fun getPrimaryText(resources: Resources, selectedCount: Int) =
            if (selectedCount == 0) {
                resources.getString(R.string.exercise_picker_footer_empty_state)
            } else {
                resources.getString(R.string.exercise_picker_footer_primary_selected, selectedCount)
            }
        /**
         * Final, so subclasses change only the primary text; e.g. 1 selected uses the min string
         * and 5 uses the more string with the count.
         */
        final override fun getSecondaryText(resources: Resources, selectedCount: Int) =
            when (selectedCount) {
                0, 1 -> resources.getString(
                    R.string.exercise_picker_footer_secondary_selected_min
                )
                2 -> {
                    resources.getString(
                        R.string.exercise_picker_footer_secondary_selected_two,
                        selectedCount
                    )
                }
                3 -> {
                    resources.getString(
                        R.string.exercise_picker_footer_secondary_selected_three,
                        selectedCount
                    )
                }
                else -> resources.getString(
                    R.string.exercise_picker_footer_secondary_selected_more,
                    selectedCount
                )
            }
        final override fun isFooterVisible() = true
    }

    /**
     * The primary text gets the selected count and count (the view model's maxSelections) as its
     * two format arguments, and the second button stays hidden.
     */
    class ResourceFooterModel(
        @StringRes private val labelResId: Int,
        private val count: Int
    ) : FooterModel {
        override fun getPrimaryText(resources: Resources, selectedCount: Int): String {
            return resources.getString(labelResId, selectedCount, count)
        }
        override fun getSecondaryText(resources: Resources, selectedCount: Int) = ""
        override fun isFooterVisible(): Boolean {
            return false
        }
    }

    /**
     * Keeps the default secondary texts and visible second button, with edit-specific primary
     * texts.
     */
    class CountFooterModel : DefaultFooterModel() {
        override fun getPrimaryText(resources: Resources, selectedCount: Int): String {
            return if (selectedCount == 0) {
                resources.getString(R.string.exercise_picker_footer_edit_empty_state)
            } else {
                resources.getString(R.string.exercise_picker_footer_edit_selection, selectedCount)
            }
        }
    }

    /**
     * The same primary text whatever is selected, and no second button.
     */
    class HiddenFooterModel : FooterModel {
        override fun getPrimaryText(resources: Resources, selectedCount: Int) = resources.getString(
            R.string.exercise_picker_footer_add_to_workout_empty_state)
        override fun getSecondaryText(resources: Resources, selectedCount: Int) = ""
        override fun isFooterVisible(): Boolean {
            return false
        }
    }
}
