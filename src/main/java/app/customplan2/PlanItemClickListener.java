package app.customplan2;

import android.view.View;

import com.gartedor.fitness.ui.custom.plan.PlanDayAdapter;

/**
 * Click listener that reports a click on the given day to the listener of the {@link PlanDayAdapter}.
 */
public final class PlanItemClickListener
implements View.OnClickListener {
    public final PlanDayAdapter owner;
    public final String planId;

    public PlanItemClickListener(final PlanDayAdapter owner, final String planId) {
        super();
        this.owner = owner;
        this.planId = planId;
    }

    @Override
    public final void onClick(final View view) {
        PlanDayAdapter.DayActionListener listener;
        if ((listener = owner.listener) != null) {
            listener.onDayClicked(planId);
        }
    }
}
