package app.fenridor

import database.FitnessDatabase
import com.gartedor.fitness.data.recordedExerciseNote.realmmodel.RecordedExerciseNote
import io.realm.Realm

/**
 * Contains all the realm data we need to request, insert or query exercise notes.
 */
class NoteRealmContext(
    val fitnessDatabase: FitnessDatabase,
    val fitnessRealm: Realm
) {

    /**
     * Keyed by note uuid; LinkedHashMap keeps entries in insertion order.
     */
    val noteCache = LinkedHashMap<String, RecordedExerciseNote>()
}
