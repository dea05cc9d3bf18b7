/*
 * Streams one saved plan into a callback flow. It looks the plan up by exact uuid on a fresh realm
 * and sends it at once if found. It then attaches a listener built on this producer, and on close
 * hands the plan, listener and realm to the close action.
 */
package app.alrilin

import com.gartedor.fitness.data.savedcustomprogramme.realmmodel.SavedCustomProgramme
import io.realm.Case
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

internal suspend fun ProducerScope<SavedCustomProgramme>.observePlan(queries: SavedCustomProgrammeQueries, planId: String) {
    val realm = queries.fitnessDatabase.newRealm()
    val realmListener = SavedPlanChangeListener(this)

    val result =
        realm
            .where(SavedCustomProgramme::class.java)
            .equalTo("uuid", planId, Case.SENSITIVE)
            .findFirst()

    if (result != null) {
        trySend(result)
    }

    // When no plan matches, no listener is attached and nothing is sent before the flow closes.
    result?.addChangeListener(realmListener)

    awaitClose(RemoveChangeListenerAction(kotlin.jvm.internal.Ref.ObjectRef<SavedCustomProgramme?>().apply { element = result }, listener = realmListener, realm = realm))
}
