package app.customdays;

import androidx.lifecycle.Observer;

import io.realm.OrderedRealmCollectionChangeListener;
import io.realm.W0_2;

public final class ValueChangedObserver implements Observer
{

	public final CustomDaysFragment fragment;

	public ValueChangedObserver(CustomDaysFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public final void onChanged(Object realmCollection)
	{
		W0_2 collection = (W0_2) realmCollection;
		CustomDayAdapter adapter = fragment.adapter;
		W0_2 savedDays = (W0_2) fragment.getViewModel().savedDays.getValue();
		W0_2 oldResults = adapter.results;
		OrderedRealmCollectionChangeListener listener = adapter.changeListener;
		// The change listener moves from the old results to the new ones, so only one collection
		// drives the adapter.
		if (oldResults != null)
		{
			oldResults.h(listener);
		}
		adapter.results = savedDays;
		if (savedDays != null)
		{
			savedDays.f(listener);
		}
		if (savedDays != null)
		{
			savedDays.a.g();
			if (savedDays.b.d)
			{
				W0_2 results = adapter.results;
				if (results != null)
				{
					results.isEmpty();
				}
				adapter.updateEmptyState();
			}
		}
		// A full redraw follows every swap, even when the new results are null.
		adapter.notifyDataSetChanged();
	}
}
