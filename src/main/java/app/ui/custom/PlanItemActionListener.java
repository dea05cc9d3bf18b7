/*
 * Forwards a click on a day row to the adapter's DayActionListener as onDayEdit with the captured
 * planId. It does nothing while no listener is set.
 */
package app.ui.custom;

import android.view.View;

import com.gartedor.fitness.ui.custom.edit.plan.DayListAdapter;

public final class PlanItemActionListener implements View.OnClickListener {
    public final DayListAdapter adapter;
    public final String planId;

    public PlanItemActionListener(DayListAdapter dayListAdapter, String planId) {
        this.adapter = dayListAdapter;
        this.planId = planId;
    }

    @Override
    public final void onClick(View v) {
        // The listener is read at click time rather than at construction, so a listener set later
        // still receives clicks.
        DayListAdapter.DayActionListener dayActionListener = adapter.listener;
        if (dayActionListener != null) {
            dayActionListener.onDayEdit(planId);
        }
    }
}
