/*
 * Undoes a saved-plan list subscription when invoked as a no-argument Kotlin function: it detaches
 * the change listener from its results and closes the realm.
 */
package app.alrilin;

import io.realm.OrderedRealmCollectionChangeListener;
import io.realm.Realm;
import io.realm.RealmResults;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SavedPlanListenerRemover implements Function0<Unit> {
    public final RealmResults list;
    public final OrderedRealmCollectionChangeListener listener;
    public final Realm subscription;

    public SavedPlanListenerRemover(RealmResults results, SavedPlanListChangeListener savedPlanListChangeListener, Realm realm) {
        this.list = results;
        this.listener = savedPlanListChangeListener;
        this.subscription = realm;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        // The listener comes off while the realm is still open, because closing the realm first
        // would leave the results unusable.
        this.list.removeChangeListener(this.listener);
        this.subscription.close();
        return Unit.INSTANCE;
    }
}
