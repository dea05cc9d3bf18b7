package app.workoutsession2;

import io.realm.OrderedRealmCollectionChangeListener;
import io.realm.W0_2;
import io.realm.u0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CloseRealmAction implements Function0 {
    public final OrderedRealmCollectionChangeListener listener;
    public final W0_2 realm;
    public final u0_2 resource;

    public CloseRealmAction(W0_2 results, RealmChangeListener realmChangeListener, u0_2 resource) {
        this.realm = results;
        this.listener = realmChangeListener;
        this.resource = resource;
    }

    /**
     * Passes the listener to realm.h before resource is closed. Each invoke repeats both steps, so
     * a second call calls close again.
     */
    @Override
    public final Object invoke() {
        this.realm.h(this.listener);
        this.resource.close();
        return Unit.INSTANCE;
    }
}
