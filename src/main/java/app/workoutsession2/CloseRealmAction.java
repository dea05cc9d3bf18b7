package app.workoutsession2;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmResults;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Cleanup callback that detaches a collection listener from a set of query results and then closes
 * the Realm those results came from.
 */
public final class CloseRealmAction implements Function0<Unit> {
    /**
     * The same-package RealmChangeListener, because io.realm.RealmChangeListener is not imported.
     */
    public final RealmChangeListener listener;
    public final RealmResults realm;
    public final Realm resource;

    public CloseRealmAction(RealmResults results, RealmChangeListener realmChangeListener, Realm resource) {
        this.realm = results;
        this.listener = realmChangeListener;
        this.resource = resource;
    }

    @Override
    public final Unit invoke() {
        // Removal comes before close, so it runs while the Realm is still open.
        this.realm.removeChangeListener(this.listener);
        this.resource.close();
        return Unit.INSTANCE;
    }
}
