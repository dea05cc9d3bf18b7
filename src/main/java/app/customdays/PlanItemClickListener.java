/*
 * Click handler for one custom plan row. It passes the plan's id to the adapter's current action
 * listener and does nothing if none is set.
 */
package app.customdays;

import android.view.View;

import app.customplan.CustomPlanEntity;

public final class PlanItemClickListener implements View.OnClickListener
{

	public final PlanListAdapter owner;
	public final CustomPlanEntity item;

	public PlanItemClickListener(PlanListAdapter owner, CustomPlanEntity item)
	{
		this.owner = owner;
		this.item = item;
	}

	@Override
	public final void onClick(View view)
	{
		PlanListAdapter.PlanActionListener listener = owner.listener;
		if (listener != null)
		{
			listener.openPlan(item.id);
		}
	}
}
