package app.recordedexercisenote

import com.gartedor.fitness.data.recordedExerciseNote.realmmodel.RecordedExerciseNote
import io.realm.RealmChangeListener
import io.realm.RealmResults
import kotlinx.coroutines.channels.ProducerScope

/**
 * Sends the session's notes to the channel on every change. trySend never suspends inside the
 * listener, so an update the channel cannot take is dropped.
 */
class ChannelCollector(
    private val scope: ProducerScope<Any>
) : RealmChangeListener<RealmResults<RecordedExerciseNote>> {
    override fun onChange(results: RealmResults<RecordedExerciseNote>) {
        scope.trySend(results)
    }
}
