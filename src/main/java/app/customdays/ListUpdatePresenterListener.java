/*
 * Realm listener that recomputes the view model's counts whenever the observed saved custom days
 * change. The changed results themselves are never read.
 */
package app.customdays;

import com.gartedor.fitness.common.db.model.SavedCustomDay;

import io.realm.RealmChangeListener;
import io.realm.RealmResults;

public final class ListUpdatePresenterListener implements RealmChangeListener<RealmResults<SavedCustomDay>>
{

	public final CustomHomeViewModel presenter;

	public ListUpdatePresenterListener(CustomHomeViewModel presenter)
	{
		this.presenter = presenter;
	}

	@Override
	public final void onChange(RealmResults<SavedCustomDay> results)
	{
		RealmResults realmList = (RealmResults) results;
		presenter.updateCounts();
	}
}
