package app.workoutnotes

import com.gartedor.fitness.data.workoutNote.realmmodel.WorkoutNote
import io.realm.RealmChangeListener
import io.realm.RealmResults
import kotlinx.coroutines.channels.ProducerScope

/**
 * Sends the session's notes to the channel on every change. trySend never suspends inside the
 * listener, so an update the channel cannot take is dropped.
 */
internal class ResultsListener(
    private val scope: ProducerScope<List<WorkoutNote>>
) : RealmChangeListener<RealmResults<WorkoutNote>> {
    override fun onChange(results: RealmResults<WorkoutNote>) {
        scope.trySend(results)
    }
}
