/*
 * LiveData observer that rebinds the custom-days adapter to the view model's current saved-days
 * results. It reads the view model's value rather than the value passed in.
 */
package app.customdays;

import androidx.lifecycle.Observer;

import io.realm.OrderedRealmCollectionChangeListener;
import io.realm.RealmResults;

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
		RealmResults collection = (RealmResults) realmCollection;
		CustomDayAdapter adapter = fragment.adapter;
		RealmResults savedDays = (RealmResults) fragment.getViewModel().savedDays.getValue();
		RealmResults oldResults = (RealmResults) adapter.results;
		OrderedRealmCollectionChangeListener listener = adapter.changeListener;
		// The adapter's change listener moves from the old results to the new ones, so the adapter
		// gets no further updates from a replaced query.
		if (oldResults != null)
		{
			oldResults.removeChangeListener(listener);
		}
		adapter.results = savedDays;
		if (savedDays != null)
		{
			savedDays.addChangeListener(listener);
		}
		if (savedDays != null)
		{
			// The empty state is refreshed only once the results have loaded, and is skipped while
			// the query is still running.
			if (savedDays.isLoaded())
			{
				RealmResults results = (RealmResults) adapter.results;
				if (results != null)
				{
					results.isEmpty();
				}
				adapter.updateEmptyState();
			}
		}
		// A full redraw runs on every change, including when the new results are null.
		adapter.notifyDataSetChanged();
	}
}
