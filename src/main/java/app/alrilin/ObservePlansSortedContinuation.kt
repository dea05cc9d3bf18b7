/*
 * Streams the saved plans into a callback flow. They are sorted newest-first by last use for
 * SortOrder.Date, and by ascending name for any other order. The query runs asynchronously on a
 * fresh realm, with a listener built on this producer attached; on close, the results, listener
 * and realm go to the remover.
 */
package app.alrilin

import com.gartedor.fitness.data.savedcustomprogramme.realmmodel.SavedCustomProgramme
import app.goal.SortOrder
import io.realm.Sort
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

internal suspend fun ProducerScope<List<SavedCustomProgramme>>.observePlansWithSortOrder(queries: SavedCustomProgrammeQueries, sortedOrder: SortOrder) {
    val realm = queries.fitnessDatabase.newRealm()
    val realmListener = SavedPlanListChangeListener(this)
    val query = realm.where(SavedCustomProgramme::class.java)
    if (sortedOrder == SortOrder.Date) {
        query.sort(SavedCustomProgramme.FIELD_LAST_USED, Sort.DESCENDING)
    } else {
        query.sort("name", Sort.ASCENDING)
    }
    // Async results are empty at first and fill in later, which the attached listener observes.
    val results = query.findAllAsync()

    results.addChangeListener(realmListener)

    awaitClose(SavedPlanListenerRemover(results, realmListener, realm))
}
