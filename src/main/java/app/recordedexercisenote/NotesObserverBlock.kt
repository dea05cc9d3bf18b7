package app.recordedexercisenote

import com.gartedor.fitness.data.recordedExerciseNote.realmmodel.RecordedExerciseNote
import io.realm.Realm
import io.realm.RealmResults

/**
 * Runs when the notes channel closes: takes the listener off the results, then closes the realm
 * they were read from.
 */
class NotesObserverBlock(
    private val notes: RealmResults<RecordedExerciseNote>,
    private val observer: ChannelCollector,
    private val realm: Realm
) : () -> Unit {
    override fun invoke() {
        notes.removeChangeListener(observer)
        realm.close()
    }
}
