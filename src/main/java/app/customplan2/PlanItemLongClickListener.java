/*
 * Starts a drag of the pressed day row by passing its holder to the adapter's listener, read at
 * the moment of the long press.
 */
package app.customplan2;

import android.view.View;

import com.gartedor.fitness.ui.custom.plan.PlanDayAdapter;

/**
 * Long click listener that passes the long-pressed {@code DayViewHolder} to the adapter's listener.
 */
public final class PlanItemLongClickListener
implements View.OnLongClickListener {
    public final PlanDayAdapter owner;
    public final PlanDayAdapter.DayViewHolder holder;

    public PlanItemLongClickListener(final PlanDayAdapter owner, final PlanDayAdapter.DayViewHolder holder) {
        super();
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public final boolean onLongClick(final View view) {
        PlanDayAdapter.DayActionListener listener;
        if ((listener = owner.listener) != null) {
            listener.onStartDrag(holder);
        }
        // Reports the long press as consumed even when no listener is set, so a plain click does
        // not also fire on release.
        return true;
    }
}
