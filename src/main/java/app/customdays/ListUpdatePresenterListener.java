package app.customdays;

import io.realm.RealmChangeListener;
import io.realm.W0_2;

public final class ListUpdatePresenterListener implements RealmChangeListener
{

	public final CustomHomeViewModel presenter;

	public ListUpdatePresenterListener(CustomHomeViewModel presenter)
	{
		this.presenter = presenter;
	}

	@Override
	public final void onChange(Object results)
	{
		W0_2 realmList = (W0_2) results;
		// Any change recounts; the changed collection is not inspected.
		presenter.updateCounts();
	}
}
