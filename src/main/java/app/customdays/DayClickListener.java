/*
 * Click handler bound to one saved custom day. It asks the adapter's current action listener to
 * open that day's details by uuid.
 */
package app.customdays;

import android.view.View;

import com.gartedor.fitness.common.db.model.SavedCustomDay;

public final class DayClickListener implements View.OnClickListener
{

	public final CustomDayAdapter adapter;
	public final SavedCustomDay day;

	public DayClickListener(CustomDayAdapter adapter, SavedCustomDay day)
	{
		this.adapter = adapter;
		this.day = day;
	}

	@Override
	public final void onClick(View view)
	{
		// The listener is read at click time, and a null listener drops the click.
		CustomDayAdapter.DayActionListener listener = adapter.listener;
		if (listener != null)
		{
			listener.openDetails(day.getUuid());
		}
	}
}
