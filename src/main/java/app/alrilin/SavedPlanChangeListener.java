/*
 * Forwards each Realm change of one saved custom programme into a coroutine producer channel, so
 * whoever receives from that channel sees every new state of the object.
 */
package app.alrilin;

import com.gartedor.fitness.data.savedcustomprogramme.realmmodel.SavedCustomProgramme;

import io.realm.RealmChangeListener;
import io.realm.RealmObject;

import kotlinx.coroutines.channels.ChannelsKt;
import kotlinx.coroutines.channels.ProducerScope;
import kotlinx.coroutines.channels.SendChannel;

public final class SavedPlanChangeListener implements RealmChangeListener<SavedCustomProgramme> {
    public final ProducerScope emitter;

    public SavedPlanChangeListener(ProducerScope resultChannel) {
        this.emitter = resultChannel;
    }

    @Override // io.realm.RealmChangeListener
    public final void onChange(SavedCustomProgramme obj) {
        RealmObject r02 = obj;
        boolean isValid = r02.isValid();
        SendChannel eventFlow = this.emitter;
        // A programme that is no longer valid, because it was deleted or its realm closed, is sent
        // as null instead.
        if (isValid) {
            ChannelsKt.trySendBlocking(eventFlow, r02);
        } else {
            ChannelsKt.trySendBlocking(eventFlow, null);
        }
    }
}
