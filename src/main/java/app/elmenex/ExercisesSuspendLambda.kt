package app.elmenex

import database.FitnessDatabase
import com.gartedor.fitness.data.obtaro.realmmodel.ObtaRo
import ln.a
import ln.t_2

/**
 * Listens for changes of the saved custom exercises that are not deleted and
 * hands a [ListenerRemover] over for cleanup.
 */
internal suspend fun t_2.exercises(database: FitnessDatabase) {
    val listener = RealmListChangeListener(this)
    database.getRealm().let { realm ->
        realm.where(ObtaRo::class.java)
            .equalTo("isDeleted", false)
            .f()
            .apply { f(listener) }
            .also {
                // The remover gets the same listener instance that was registered, together with
                // the query result and realm.
                a(ListenerRemover(realmList = it, listener = listener, realm = realm))
            }
    }
}
