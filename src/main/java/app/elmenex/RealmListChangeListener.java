package app.elmenex;

import com.gartedor.fitness.data.obtaro.realmmodel.ObtaRo;

import io.realm.OrderedCollectionChangeSet;
import io.realm.OrderedRealmCollectionChangeListener;
import io.realm.RealmResults;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.channels.ProducerScope;

public final class RealmListChangeListener implements OrderedRealmCollectionChangeListener<RealmResults<ObtaRo>> {
    public final ProducerScope<List<ObtaRo>> observer;

    public RealmListChangeListener(ProducerScope<List<ObtaRo>> resultChannel) {
        this.observer = resultChannel;
    }

    @Override
    public final void onChange(RealmResults<ObtaRo> obj, OrderedCollectionChangeSet changeSet) {
        RealmResults<ObtaRo> results = obj;
        List<ObtaRo> list = CollectionsKt.toList(results);
        this.observer.offer(list);
    }
}
