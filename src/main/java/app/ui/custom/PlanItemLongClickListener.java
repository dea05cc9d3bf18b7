/*
 * Handles a long press on a day row. It passes the row's view holder to onDragHandleTouch when a
 * listener is set, then requests focus on the drag bar, and consumes the long press.
 */
package app.ui.custom;

import android.view.View;

import com.gartedor.fitness.ui.custom.edit.plan.DayListAdapter;

public final class PlanItemLongClickListener implements View.OnLongClickListener {
    public final DayListAdapter adapter;
    public final DayListAdapter.DayViewHolder holder;

    public PlanItemLongClickListener(DayListAdapter dayListAdapter, DayListAdapter.DayViewHolder stretchLinearLayout) {
        this.adapter = dayListAdapter;
        this.holder = stretchLinearLayout;
    }

    @Override
    public final boolean onLongClick(View v) {
        DayListAdapter.DayActionListener dayActionListener = adapter.listener;
        // The drag bar receives focus even when no listener is set.
        DayListAdapter.DayViewHolder stretchLinearLayout = this.holder;
        if (dayActionListener != null) {
            dayActionListener.onDragHandleTouch(stretchLinearLayout);
        }
        stretchLinearLayout.dragBar.requestFocus();
        // Returning true consumes the long press, so no regular click follows it.
        return true;
    }
}
