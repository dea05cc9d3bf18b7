/*
 * Turns the action callbacks of the plan day list into screen actions on the hosting fragment:
 * editing opens the edit activity, starting a workout reports it and then navigates, deleting asks
 * for confirmation first, and drags go to the fragment's drag helper. The day ids come from the
 * adapter, and the plan id and day data come from the plan given at construction.
 */
package com.gartedor.fitness.ui.custom.plan

import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.findNavController
import com.gartedor.contentful.sync.room.workoutOverview.WorkoutSessionType
import com.gartedor.fitness.R
import com.gartedor.fitness.common.model.MutableCustomPlan
import com.gartedor.fitness.ui.custom.edit.plan.EditCustomPlanActivity
import app.customplan2.DeleteDayClickListener
import app.customplan.CustomPlanEntity
import app.di.ActionPerformWorkout

internal class CustomPlanDayActions(private val fragment: ViewCustomPlanFragment,
                                    private val planInfo: CustomPlanEntity,
                                    private val customPlan: MutableCustomPlan) : PlanDayAdapter.DayActionListener {

    /**
     * A tap on the day card itself does nothing.
     */
    override fun onDayClicked(dayId: String) = Unit

    override fun onEditDay(dayId: String) {
        fragment.context?.let {
            EditCustomPlanActivity.launch(dayId, planInfo.id, it)
        }
    }

    override fun onStartDrag(viewHolder: PlanDayAdapter.DayViewHolder) {
        fragment.dragHelper.startDrag(viewHolder)
    }

    override fun onStartWorkout(dayId: String) {
        // An id that matches no day in the plan is ignored, so nothing is reported and no
        // navigation happens.
        val day = customPlan.day(dayId) ?: return
        val planId = planInfo.id
        // The start is reported before navigating away, while this fragment is still the current
        // destination.
        fragment.planViewModel.reportWorkoutStarted(day.id, day.name, planInfo.name)

        fragment.findNavController().navigate(
                ActionPerformWorkout(
                        day.name, planId, day.id,
                        WorkoutSessionType.CustomPlan,
                        null, "plan")
        )
    }

    override fun onDeleteDay(dayId: String) {
        // A null context means the fragment is detached, and then no dialog is shown.
        fragment.context?.let {
            AlertDialog.Builder(it)
                    .setTitle(R.string.deleteDayTitle)
                    .setMessage(R.string.deleteDayText)
                    .setNegativeButton(
                            R.string.delete,
                            DeleteDayClickListener(fragment, dayId))
                    .setNeutralButton(R.string.cancel, null)
                    .show()
        }
    }

}
