/*
 * Turns each change of a Realm query over saved programmes into a plain list and sends it to a
 * coroutine producer channel.
 */
package app.alrilin;

import com.gartedor.fitness.data.savedcustomprogramme.realmmodel.SavedCustomProgramme;

import io.realm.OrderedCollectionChangeSet;
import io.realm.OrderedRealmCollectionChangeListener;
import io.realm.RealmResults;

import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.channels.ChannelsKt;

import java.util.List;

import kotlinx.coroutines.channels.ProducerScope;

public final class SavedPlanListChangeListener implements OrderedRealmCollectionChangeListener<RealmResults<SavedCustomProgramme>> {
    public final ProducerScope emitter;

    public SavedPlanListChangeListener(ProducerScope resultChannel) {
        this.emitter = resultChannel;
    }

    @Override // io.realm.OrderedRealmCollectionChangeListener
    public final void onChange(RealmResults<SavedCustomProgramme> obj, OrderedCollectionChangeSet changeSet) {
        // The live results are copied into a new list, so receivers get a snapshot; the change set
        // goes unused and the whole list is sent every time.
        List list = CollectionsKt.toList(obj);
        ChannelsKt.trySendBlocking(this.emitter, list);
    }
}
