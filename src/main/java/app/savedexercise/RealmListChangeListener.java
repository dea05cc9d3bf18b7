/*
 * Pushes each change of a Realm CustomExercise query into a coroutine producer as a plain list.
 * The change set is ignored, so every notification sends the whole current result.
 */
package app.savedexercise;

import com.gartedor.fitness.data.customExercise.realmmodel.CustomExercise;

import io.realm.OrderedCollectionChangeSet;
import io.realm.OrderedRealmCollectionChangeListener;
import io.realm.RealmResults;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.channels.ProducerScope;

public final class RealmListChangeListener implements OrderedRealmCollectionChangeListener<RealmResults<CustomExercise>> {
    public final ProducerScope<List<CustomExercise>> observer;

    public RealmListChangeListener(ProducerScope<List<CustomExercise>> resultChannel) {
        this.observer = resultChannel;
    }

    @Override
    public final void onChange(RealmResults<CustomExercise> obj, OrderedCollectionChangeSet changeSet) {
        RealmResults<CustomExercise> results = obj;
        // The results are copied into a List so that consumers do not hold the live RealmResults,
        // which update in place.
        List<CustomExercise> list = CollectionsKt.toList(results);
        // offer does not suspend, and its boolean result is ignored, so a list the channel refuses
        // is dropped.
        this.observer.offer(list);
    }
}
