/*
 * Turns the custom-day sort popup's choices into sort orders on the adapter's action listener. It
 * uses the same two menu ids as the plan list's sort popup.
 */
package app.customdays;

import android.view.MenuItem;
import android.widget.PopupMenu;

import app.goal.SortOrder;

public final class SortPopupListener implements PopupMenu.OnMenuItemClickListener
{

	public final CustomDayAdapter adapter;

	public SortPopupListener(CustomDayAdapter adapter)
	{
		this.adapter = adapter;
	}

	@Override
	public final boolean onMenuItemClick(MenuItem item)
	{
		int itemId = item.getItemId();
		// handled becomes true only for the two sort ids, even with no listener set. Every other
		// id returns false so the popup can pass it on.
		boolean handled = false;
		if (itemId != 2131362709)
		{
			if (itemId == 2131362711)
			{
				handled = true;
				CustomDayAdapter.DayActionListener listener = adapter.listener;
				if (listener != null)
				{
					listener.setSortOrder(SortOrder.Date);
				}
			}
		}
		else
		{
			handled = true;
			CustomDayAdapter.DayActionListener listener = adapter.listener;
			if (listener != null)
			{
				listener.setSortOrder(SortOrder.Alpha);
			}
		}

		return handled;
	}
}
