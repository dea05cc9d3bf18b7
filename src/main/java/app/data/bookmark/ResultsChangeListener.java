/*
 * Forwards each change of a Realm query result into a coroutine channel as a plain list snapshot,
 * so the consumer receives the whole current result rather than the change set.
 */
package app.data.bookmark;

import io.realm.OrderedCollectionChangeSet;
import io.realm.OrderedRealmCollectionChangeListener;
import io.realm.RealmResults;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.channels.ChannelsKt;
import kotlinx.coroutines.channels.SendChannel;

public final class ResultsChangeListener
    implements OrderedRealmCollectionChangeListener {

  public final SendChannel consumer;

  public ResultsChangeListener(SendChannel consumer) {
    this.consumer = consumer;
  }

  @Override
  public final void onChange(Object o, OrderedCollectionChangeSet changeSet) {
    RealmResults results = (RealmResults) o;
    // toList copies the live results into a new List, so later Realm updates do not alter what was
    // sent.
    final List list = CollectionsKt.toList(results);
    // trySendBlocking holds the calling thread until the channel accepts the list or is closed.
    ChannelsKt.trySendBlocking(consumer, list);
  }
}
