/*
 * Reads saved custom days and custom programmes from the fitness database by id, running every
 * read and the final close on one single-thread dispatcher so each Realm call happens on the same
 * thread. Callers suspend until the lookup finishes, and a missing record yields null.
 */
package app.remotedb

import database.FitnessDatabase
import app.prefs.AuthDataStore
import com.gartedor.fitness.common.db.model.SavedCustomDay
import com.gartedor.fitness.data.savedcustomprogramme.realmmodel.SavedCustomProgramme
import com.gartedor.fitness.common.model.MutableCustomDay
import java.util.concurrent.Executors
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CustomWorkoutsRepo(val fitnessDatabase: FitnessDatabase) : AuthDataStore {
  // All database work of this repository runs on one background thread.
  private val dispatcher = Executors.newSingleThreadExecutor().asCoroutineDispatcher()

  override suspend fun getCustomDay(s: String): MutableCustomDay? =
    withContext(dispatcher) {
      val realm = fitnessDatabase.realm()
      SavedCustomDay.Query.day(s, realm)?.actualDay
    }

  /**
   * Matches SavedCustomProgramme by its UUID field and returns the first hit's plan, or null when
   * none match.
   */
  override suspend fun getCustomPlan(s: String) =
    withContext(dispatcher) {
      fitnessDatabase.realm().where(SavedCustomProgramme::class.java).equalTo(SavedCustomProgramme.FIELD_UUID, s).findFirst()?.actualPlan
    }

  override fun close() {
    GlobalScope.launch(dispatcher) { fitnessDatabase.realm().close() }
  }

}
