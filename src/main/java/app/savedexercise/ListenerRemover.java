/*
 * Stops observing a Realm query of CustomExercise results when invoked. It removes the stored
 * change listener from the results first, while the Realm is still open, and then closes that
 * Realm.
 */
package app.savedexercise;

import com.gartedor.fitness.data.customExercise.realmmodel.CustomExercise;

import io.realm.OrderedRealmCollectionChangeListener;
import io.realm.Realm;
import io.realm.RealmResults;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ListenerRemover implements Function0<Unit> {
    public final Realm closeable;
    public final RealmResults<CustomExercise> realm;
    public final OrderedRealmCollectionChangeListener<RealmResults<CustomExercise>> listener;

    /**
     * The listener is stored under its OrderedRealmCollectionChangeListener interface type; it
     * must be the same instance that was registered on the results, or the removal has no target.
     */
    public ListenerRemover(RealmResults<CustomExercise> realm, RealmListChangeListener listener, Realm closeable) {
        this.realm = realm;
        this.listener = listener;
        this.closeable = closeable;
    }

    @Override
    public final Unit invoke() {
        RealmResults<CustomExercise> realm = this.realm;
        realm.removeChangeListener(this.listener);
        // Closing comes last, because Realm rejects operations on results once their instance is
        // closed.
        this.closeable.close();
        return Unit.INSTANCE;
    }
}
