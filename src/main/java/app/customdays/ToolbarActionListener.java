/*
 * Toolbar menu handler for one plan, identified by itemKey. Four menu ids dispatch to delete
 * confirmation, editing, deletion and export on the plan list adapter's current listener.
 */
package app.customdays;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

public final class ToolbarActionListener implements Toolbar.OnMenuItemClickListener
{

	public final PlanListAdapter owner;
	public final String itemKey;

	public ToolbarActionListener(PlanListAdapter owner, String itemKey)
	{
		this.owner = owner;
		this.itemKey = itemKey;
	}

	@Override
	public final boolean onMenuItemClick(MenuItem item)
	{
		// Ids outside the four cases fall through the switch with no effect. A missing listener
		// also makes a matched click do nothing.
		switch (item.getItemId())
		{
			case 2131362322:
			{
				PlanListAdapter.PlanActionListener listener = owner.listener;
				if (listener != null)
				{
					listener.confirmDelete(itemKey);
				}
				break;
			}
			case 2131362377:
			{
				PlanListAdapter.PlanActionListener listener = owner.listener;
				if (listener != null)
				{
					listener.editPlan(itemKey);
				}
				break;
			}
			case 2131363173:
			{
				PlanListAdapter.PlanActionListener listener = owner.listener;
				if (listener != null)
				{
					listener.deletePlan(itemKey);
				}
				break;
			}
			case 2131363204:
			{
				PlanListAdapter.PlanActionListener listener = owner.listener;
				if (listener != null)
				{
					listener.exportPlan(itemKey);
				}
				break;
			}
		}

		// Returns true even when no case matched or no listener ran, so the toolbar treats every
		// item as handled.
		return true;
	}
}
