package app.data.bookmark;

import com.gartedor.fitness.data.bookmark.realmmodel.Bookmark;

import io.realm.OrderedCollectionChangeSet;
import io.realm.OrderedRealmCollectionChangeListener;
import io.realm.RealmResults;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.channels.ProducerScope;

public final class ResultsChangeListener
    implements OrderedRealmCollectionChangeListener<RealmResults<Bookmark>> {

  public final ProducerScope<List<Bookmark>> consumer;

  public ResultsChangeListener(ProducerScope<List<Bookmark>> consumer) {
    this.consumer = consumer;
  }

  /**
   * Hands the consumer the whole converted results on every change; the change set is ignored.
   */
  @Override
  public final void onChange(RealmResults<Bookmark> o, OrderedCollectionChangeSet changeSet) {
    RealmResults<Bookmark> results = o;
    final List<Bookmark> list = CollectionsKt.toList(results);
    consumer.offer(list);
  }
}
