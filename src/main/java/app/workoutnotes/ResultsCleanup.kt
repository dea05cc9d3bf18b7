package app.workoutnotes

import com.gartedor.fitness.data.workoutNote.realmmodel.WorkoutNote
import io.realm.Realm
import io.realm.RealmResults

/**
 * Runs when the notes channel closes: takes the listener off the results, then closes the realm
 * they were read from.
 */
internal class ResultsCleanup(
    private val results: RealmResults<WorkoutNote>,
    private val listener: ResultsListener,
    private val realm: Realm
) : () -> Unit {
    override fun invoke() {
        results.removeChangeListener(listener)
        realm.close()
    }
}
