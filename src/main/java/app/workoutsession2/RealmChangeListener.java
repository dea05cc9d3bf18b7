/*
 * Forwards each change of an ordered Realm collection to a ResultChannel, sending the whole
 * collection as a list.
 */
package app.workoutsession2;

import app.followalong.model.CollectionUtils;

import channel.ResultChannel;

import io.realm.OrderedCollectionChangeSet;
import io.realm.OrderedRealmCollectionChangeListener;
import io.realm.W0_2;

public final class RealmChangeListener implements OrderedRealmCollectionChangeListener {
    public final ResultChannel callback;

    public RealmChangeListener(ResultChannel resultChannel) {
        this.callback = resultChannel;
    }

    @Override
    public final void onChange(Object obj, OrderedCollectionChangeSet changeSet) {
        // The change set is ignored; every notification sends the full collection converted by
        // CollectionUtils.toList, so receivers rebuild from the complete list.
        this.callback.send(CollectionUtils.toList((W0_2) obj));
    }
}
