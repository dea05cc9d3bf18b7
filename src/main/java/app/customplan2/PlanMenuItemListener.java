/*
 * Translates a toolbar menu selection into one of four adapter-listener callbacks, each given the
 * planId stored when this listener was built.
 */
package app.customplan2;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.gartedor.fitness.ui.custom.plan.PlanDayAdapter;

/**
 * Menu item listener that forwards the option selected from the {@link PlanDayAdapter} menu
 * to the adapter's listener.
 */
public final class PlanMenuItemListener
implements Toolbar.OnMenuItemClickListener {
    public final PlanDayAdapter owner;
    public final String planId;

    public PlanMenuItemListener(final PlanDayAdapter owner, final String planId) {
        super();
        this.owner = owner;
        this.planId = planId;
    }

    @Override
    public final boolean onMenuItemClick(final MenuItem menuItem) {
        // The listener is read from the adapter on every selection, so one set or replaced after
        // this object was built is still reached; a null listener turns the item into a no-op.
        switch (menuItem.getItemId()) {
            case 2131363210:
                final PlanDayAdapter.DayActionListener listener2 = owner.listener;
                if (listener2 != null) {
                    listener2.onStartWorkout(planId);
                }
                // Each known item returns true even when no callback ran, marking the selection as
                // handled.
                return true;

            case 2131362375:
                final PlanDayAdapter.DayActionListener listener = owner.listener;
                if (listener != null) {
                    listener.onEditDay(planId);
                }
                return true;

            case 2131362319:
                final PlanDayAdapter.DayActionListener listener3 = owner.listener;
                if (listener3 != null) {
                    listener3.onDeleteDay(planId);
                }
                return true;

            case 2131363272:
                final PlanDayAdapter.DayActionListener listener4 = owner.listener;
                if (listener4 != null) {
                    listener4.onDayClicked(planId);
                }
                return true;

            default:
                // Unknown ids return false so the toolbar can offer the selection to other
                // handlers.
                return false;
        }
    }
}
