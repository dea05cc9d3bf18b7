/*
 * Toolbar menu handler bound to one custom day's uuid. Three menu ids map to opening the editor,
 * confirming deletion and sharing, each through the adapter's current action listener.
 */
package app.customdays;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

public final class ProgrammeToolbarListener implements Toolbar.OnMenuItemClickListener
{

	public final CustomDayAdapter adapter;
	public final String uuid;

	public ProgrammeToolbarListener(CustomDayAdapter adapter, String uuid)
	{
		this.adapter = adapter;
		this.uuid = uuid;
	}

	@Override
	public final boolean onMenuItemClick(MenuItem item)
	{
		if (item.getItemId() == 2131362378)
		{
			// Each branch reads the listener again at click time. If none is set, that action is
			// skipped.
			CustomDayAdapter.DayActionListener listener = adapter.listener;
			if (listener != null)
			{
				listener.openEditor(uuid);
			}
		}
		else if (item.getItemId() == 2131362323)
		{
			CustomDayAdapter.DayActionListener listener = adapter.listener;
			if (listener != null)
			{
				listener.confirmDelete(uuid);
			}
		}
		else if (item.getItemId() == 2131363204)
		{
			CustomDayAdapter.DayActionListener listener = adapter.listener;
			if (listener != null)
			{
				listener.share(uuid);
			}
		}

		// Returns true for every item, including ids that match no branch, so every click counts
		// as consumed.
		return true;
	}
}
