/*
 * Puts the last removed day back in its old place, renumbers the days and scrolls there; with
 * nothing to undo it scrolls to the top.
 */
package app.ui.custom

import android.view.View
import com.gartedor.fitness.ui.custom.edit.plan.EditCustomPlanFragment

/**
 * Restores the last removed day and moves the list to its position.
 */
class UndoDayDeleteListener(private val fragment: EditCustomPlanFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        with(fragment) {
            val viewModel = viewModel
            val removed = viewModel.lastRemovedDay
            val position = if (removed == null) {
                0
            } else {
                // Clearing it first means a second click cannot insert the same day again.
                viewModel.lastRemovedDay = null
                // dayNumber is one-based, so day 3 goes back in at index 2.
                val pos = removed.dayNumber - 1
                viewModel.days.add(pos, removed)
                viewModel.renumberDays()
                pos
            }
            binding!!.list.smoothScrollToPosition(position)
        }
    }
}
