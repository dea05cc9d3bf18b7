package app.savedexercise

import database.FitnessDatabase
import com.gartedor.fitness.data.customExercise.realmmodel.CustomExercise
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

/**
 * Listens for changes of the saved custom exercises that are not deleted and
 * hands a [ListenerRemover] over for cleanup.
 */
internal suspend fun ProducerScope<List<CustomExercise>>.exercises(database: FitnessDatabase) {
    val listener = RealmListChangeListener(this)
    database.getRealm().let { realm ->
        realm.where(CustomExercise::class.java)
            .equalTo("isDeleted", false)
            .findAll()
            .apply { addChangeListener(listener) }
            .also {
                // The remover gets the same listener instance that was registered, together with
                // the query result and realm.
                awaitClose(ListenerRemover(it, listener, realm))
            }
    }
}
