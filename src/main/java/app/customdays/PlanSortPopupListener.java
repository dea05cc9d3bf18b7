/*
 * Maps sort popup choices for the plan list to sort orders on the adapter's action listener. One
 * menu id selects alphabetical order and another selects date order.
 */
package app.customdays;

import android.view.MenuItem;
import android.widget.PopupMenu;

import app.goal.SortOrder;

public final class PlanSortPopupListener implements PopupMenu.OnMenuItemClickListener
{

	public final PlanListAdapter owner;

	public PlanSortPopupListener(PlanListAdapter owner)
	{
		this.owner = owner;
	}

	@Override
	public final boolean onMenuItemClick(MenuItem item)
	{
		int itemId = item.getItemId();
		// Only those two ids report the click as handled, even when no listener is set. Any other
		// id returns false, so the popup can pass it on.
		boolean handled = false;
		if (itemId != 2131362709)
		{
			if (itemId == 2131362711)
			{
				handled = true;
				PlanListAdapter.PlanActionListener listener = owner.listener;
				if (listener != null)
				{
					listener.setSortOrder(SortOrder.Date);
				}
			}
		}
		else
		{
			handled = true;
			PlanListAdapter.PlanActionListener listener = owner.listener;
			if (listener != null)
			{
				listener.setSortOrder(SortOrder.Alpha);
			}
		}

		return handled;
	}
}
