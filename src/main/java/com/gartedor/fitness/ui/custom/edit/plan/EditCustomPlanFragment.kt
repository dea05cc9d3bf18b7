/*
 * Runs the screen for editing a custom plan's days, with a view model that lives as long as the
 * host activity. setupRecyclerView ties a day adapter to drag reordering and to a listener that
 * removes a day (with an undo snackbar), opens the day editor, starts a drag or posts a name. Days
 * and name LiveData then feed the adapter, and setupToolbar observes the title and day list.
 * Leaving goes through resetPlayer, which asks for confirmation in one case and otherwise calls
 * onSave. Drag moves are turned into plan day indexes and written straight to the repository.
 */
package com.gartedor.fitness.ui.custom.edit.plan

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.author.EditPlanEmptyCallback
import app.author.EditPlanTitleCallback
import com.gartedor.fitness.R
import app.ui.collapse.DragCollapseTouchHelper
import app.ui.collapse.DragMoveListener
import kotlinx.coroutines.launch
import app.ui.custom.ActionEditDay
import app.ui.custom.BaseExplanationFragment
import app.ui.custom.DeletePlanDialogListener
import app.ui.custom.DispatchingCallback
import app.ui.custom.PlanNameUpdater
import app.ui.custom.UndoDayDeleteListener
import results.SaveResultCallback
import app.exercisenotes.SnackbarHelper.showSnackbar

public class EditCustomPlanFragment : BaseExplanationFragment() {
    /**
     * Because the instance belongs to the activity, the day list and plan state outlive this
     * fragment's view.
     */
    val viewModel: EditCustomPlanViewModel by activityViewModels()

    override fun setupRecyclerView(list: RecyclerView) {
        val adapter = DayListAdapter()
        val dragHelper = DragCollapseTouchHelper()
        dragHelper.attachToRecyclerView(list)
        dragHelper.dragMoveListener = PlanMoveListener(adapter, this)
        list.adapter = adapter
        adapter.listener = object : DayListAdapter.DayActionListener {
            override fun onDayClick(dayId: String) {
                // removeDay keeps the removed day in lastRemovedDay and renumbers the rest before
                // the snackbar is shown.
                viewModel.removeDay(dayId)
                val snackbar = showSnackbar(binding!!.container, R.string.snackbar_removed_week, 0)
                // Checked after the removal, so removing the only day leaves the snackbar
                // unanchored.
                if (viewModel.days.isNotEmpty()) {
                    snackbar.setAnchorView(R.id.start_plan)
                }
                snackbar.setAction(R.string.snackbar_action_undo, UndoDayDeleteListener(this@EditCustomPlanFragment))
                snackbar.show()
            }

            override fun onDayEdit(dayId: String) {
                val dayEntity = viewModel.findDay(dayId)
                // An id not in the working list opens nothing. planId is null while no stored plan
                // is loaded.
                if (dayEntity != null) {
                    val planId = viewModel.planState.value?.id
                    findNavController().navigate(ActionEditDay(dayEntity.id, planId))
                }
            }

            override fun onDragHandleTouch(viewHolder: DayListAdapter.DayViewHolder) {
                dragHelper.startDrag(viewHolder)
            }

            override fun openEditTitleDialog(name: String) {
                // Only posts the name into nameInput. The post is applied later on the main
                // thread.
                viewModel.nameInput.postValue(name)
            }
        }
        // Observing with viewLifecycleOwner removes these observers when the view is destroyed, so
        // a rebuilt view does not add duplicates.
        viewModel.daysLiveData.observe(viewLifecycleOwner, Observer(DispatchingCallback(0, adapter)))
        viewModel.nameLiveData.observe(viewLifecycleOwner, Observer(PlanNameUpdater(adapter)))
    }

    override fun setupToolbar() {
        viewModel.titleLiveData.observe(viewLifecycleOwner, Observer(EditPlanTitleCallback(1, this)))
        viewModel.daysLiveData.observe(viewLifecycleOwner, Observer(EditPlanEmptyCallback(1, this)))
    }

    override fun getButtonLabels(): Triple<String, String, String> {
        val start = getString(R.string.add_a_day_button)
        val empty = getString(R.string.done)
        val full = getString(R.string.add_a_week_button)
        return Triple(start, empty, full)
    }

    override fun resetPlayer() {
        // Trace: zero days and a name such as "Legs" shows the dialog. Zero days, no loaded plan
        // and a blank name goes to onSave, which finishes the activity. Any days at all skip the
        // dialog and save.
        if (viewModel.days.isEmpty() && (viewModel.planState.value != null || viewModel.nameInput.requireValue().isNotBlank())) {
            val currentContext = context
            // With no attached context nothing happens. The screen neither saves nor closes.
            if (currentContext != null) {
                AlertDialog.Builder(currentContext)
                    .setTitle(R.string.dialog_cancel_custom_editing_title)
                    .setMessage(R.string.dialog_cancel_custom_editing_message)
                    .setNegativeButton(R.string.dialog_cancel_custom_editing_positive, DeletePlanDialogListener(this))
                    .setNeutralButton(R.string.dialog_cancel_custom_editing_negative, null)
                    .show()
            }
        } else {
            onSave()
        }
    }

    override fun onStartClicked() {
        // Both ids are null, so the day editor opens for a new day with no plan.
        findNavController().navigate(ActionEditDay(null, null))
    }

    override fun onSkipClicked() = onSave()

    /**
     * A non-empty list is saved in lifecycleScope, so the save is cancelled if the fragment is
     * destroyed first. An empty list closes the activity and saves nothing.
     */
    fun onSave() {
        if (viewModel.days.isNotEmpty()) {
            lifecycleScope.launch {
                viewModel.save(SaveResultCallback(1, this@EditCustomPlanFragment))
            }
        } else {
            activity?.finish()
        }
    }

    class PlanMoveListener(
        private val adapter: DayListAdapter,
        private val fragment: EditCustomPlanFragment
    ) : DragMoveListener {

        /**
         * Example: with one header row, moving position 3 to 1 gives plan indexes 2 and 0.
         */
        override fun move(position: Int, newPosition: Int) {
            // Adapter positions include the header rows, the plan's day order does not.
            val headerCount = adapter.headerCount
            val from = position - headerCount
            val to = newPosition - headerCount
            val model = fragment.viewModel
            // Without a loaded plan id, no move is stored. The write runs in viewModelScope, so it
            // does not depend on the fragment's lifecycle.
            model.planState.value?.id?.let { planId ->
                model.viewModelScope.launch {
                    model.repository.changeDayOrder(planId, from, to)
                }
            }
        }
    }

    companion object {
        const val INITIAL_POSITION = 0
    }
}
