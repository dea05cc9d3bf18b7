package app.dorrozo

import com.gartedor.fitness.data.fenvoVel.realmmodel.FenvoVel
import io.realm.RealmChangeListener
import io.realm.RealmResults
import kotlinx.coroutines.channels.ProducerScope

/**
 * Sends the session's notes to the channel on every change. trySend never suspends inside the
 * listener, so an update the channel cannot take is dropped.
 */
internal class ResultsListener(
    private val scope: ProducerScope<List<FenvoVel>>
) : RealmChangeListener<RealmResults<FenvoVel>> {
    override fun onChange(results: RealmResults<FenvoVel>) {
        scope.trySend(results)
    }
}
