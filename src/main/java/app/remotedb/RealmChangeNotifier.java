/*
 * Bridges Realm change notifications on the user settings results to the auth-state listeners
 * registered in the settings store.
 */
package app.remotedb;

import android.os.Looper;

import app.auth.AuthStateRegistry;

import io.realm.OrderedCollectionChangeSet;
import io.realm.OrderedRealmCollectionChangeListener;
import io.realm.RealmResults;
import com.gartedor.fitness.data.storageModule.UserSettingRealmModel;

// Notifies the registered listeners about every change that follows the initial load.
public final class RealmChangeNotifier implements OrderedRealmCollectionChangeListener<RealmResults<UserSettingRealmModel>>
{

	public final UserSettingsStore listenerRegistry;

	public RealmChangeNotifier(UserSettingsStore listenerRegistry)
	{
		this.listenerRegistry = listenerRegistry;
	}

	@Override
	public final void onChange(RealmResults<UserSettingRealmModel> results, OrderedCollectionChangeSet changes)
	{
		RealmResults<?> realmCollection = results;
		OrderedCollectionChangeSet changeSet = changes;
		// For any non-initial change, every listener's onAuthChanged is called. The listeners do
		// not see which rows changed, because the change set's indices and the results are not
		// passed on.
		if (changeSet.getState() != OrderedCollectionChangeSet.State.INITIAL)
		{
			for (AuthStateRegistry.AuthStateListener listener : listenerRegistry.getListeners())
			{
				listener.onAuthChanged();
			}
		}

		Looper.myLooper();
	}
}
