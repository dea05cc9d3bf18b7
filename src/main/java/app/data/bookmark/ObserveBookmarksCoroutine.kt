/*
 * Streams non-soft-deleted bookmarks into a producer channel, keeping its own realm, results and
 * listener alive until the channel closes.
 */
package app.data.bookmark

import com.gartedor.fitness.data.bookmark.realmmodel.Bookmark
import io.realm.OrderedRealmCollectionChangeListener
import io.realm.RealmResults
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

suspend fun BookmarkQueries.observeBookmarks(channel: ProducerScope<List<Bookmark>>) {
    val realm = fitnessDatabase.newRealm()

    val results: RealmResults<Bookmark> = realm
        .where(Bookmark::class.java)
        .equalTo("softDeleted", false)
        .findAll()

    val listener = ResultsChangeListener(channel)
    @Suppress("UNCHECKED_CAST")
    results.addChangeListener(listener as OrderedRealmCollectionChangeListener<RealmResults<Bookmark>>)

    val forClosing = RealmListenerRelease(results, listener, realm)

    // Suspends until the channel closes, then releases the listener, results and realm together.
    channel.awaitClose { forClosing.invoke() }
}
