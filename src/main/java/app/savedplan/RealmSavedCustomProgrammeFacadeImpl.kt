/*
 * Reads and writes saved custom plans kept in Realm, turning each stored SavedCustomProgramme into
 * a CustomPlanEntity with toPlan. Most suspending methods switch to one private single-thread
 * dispatcher, so their Realm calls share one thread, while getPlanSync, updatePlan and savePlan
 * run on whichever thread calls them. Writes are transaction objects handed to Realm, some queued
 * with executeTransactionAsync and some run with blocking executeTransaction. The observe methods
 * only wrap the query flows, and the list flow receives this instance so the companion mapPlans
 * can convert each emission. close closes the queries first and then shuts the dispatcher down.
 */
package app.savedplan

import app.callback.ResultCallback
import app.customplan.CustomPlanEntity
import app.goal.SortOrder
import app.programme.data.DeleteProgrammeTransaction
import app.programme.data.TransactionCallbackHolder
import app.alrilin.ActivePlanTransaction
import app.alrilin.DeleteDayTransaction
import app.alrilin.DeletePlanTransaction
import app.alrilin.MoveDayTransaction
import app.alrilin.SaveCustomPlanTransaction
import app.alrilin.SavePlanTransaction
import app.alrilin.SavedCustomProgrammeQueries
import app.alrilin.UpdateCompletionStateTransaction
import com.gartedor.fitness.common.model.MutableCustomPlan
import com.gartedor.fitness.data.savedcustomprogramme.realmmodel.SavedCustomProgramme
import io.realm.Case
import io.realm.Sort
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import java.util.concurrent.Executors

class RealmSavedCustomProgrammeFacadeImpl(
    private val queries: SavedCustomProgrammeQueries
) : SavedCustomProgrammeFacade {
    // The suspending Realm calls below all run on this single-thread dispatcher
    private val dispatcher = Executors.newSingleThreadExecutor().asCoroutineDispatcher()

    /**
     * No dispatcher switch here; the sorted query flow is only wrapped, and mapping happens as it
     * emits.
     */
    override fun observePlans(sortedOrder: SortOrder): MappedPlanListFlow {
        return MappedPlanListFlow(queries.observePlansSorted(sortedOrder), this)
    }

    override suspend fun getPlans(): List<CustomPlanEntity> {
        return withContext(dispatcher){
            // Newest last-used first; the results are copied with toList and each record is
            // converted with toPlan, so an empty table gives an empty list.
            mapPlans(
                queries.getDatabase()
                    .getRealm()
                    .where(SavedCustomProgramme::class.java)
                    .sort(SavedCustomProgramme.FIELD_LAST_USED, Sort.DESCENDING)
                    .findAll()
                    .toList()
            )
        }
    }

    override suspend fun getPlanById(planId: String): CustomPlanEntity? {
        return withContext(dispatcher){
            // Null when no programme has this id.
            queries.findProgramme(planId)?.toPlan()
        }
    }

    override suspend fun getPlanByName(name: String): CustomPlanEntity? {
        return withContext(dispatcher){
            // Exact, case-sensitive match; with duplicate names only the first match in query
            // order is returned, and no match gives null.
            queries.getDatabase()
                .getRealm()
                .where(SavedCustomProgramme::class.java)
                .equalTo("name", name, Case.SENSITIVE)
                .findFirst()?.toPlan()
        }
    }

    override fun observePlan(planId: String): MappedPlanFlow =
        MappedPlanFlow(queries.observePlanById(planId))

    override suspend fun deletePlanAndUpdateActivePlan(planId: String) {
        withContext(dispatcher) {
            // executeTransactionAsync only queues the transaction, so this returns before the
            // delete is committed.
            queries.getDatabase().getRealm().executeTransactionAsync(DeletePlanTransaction(planId))
        }
    }

    override suspend fun updateActiveCustomPlan(planId: String) {
        withContext(dispatcher) {
            // Queued the same way, so the active plan may not have changed yet when this returns.
            queries.getDatabase().getRealm().executeTransactionAsync(ActivePlanTransaction(planId))
        }
    }

    override fun close() {
        // Closing runs as a task on the dispatcher itself, so it comes after Realm work already
        // sent there, and close returns before either resource is closed.
        GlobalScope.launch(dispatcher) {
            try {
                queries.close()
            } finally {
                // In finally, so the dispatcher thread is shut down even if closing the queries
                // throws.
                dispatcher.close()
            }
        }
    }

    /**
     * Moves one day, for example from index 0 to index 2; no bounds are checked here.
     */
    override suspend fun changePlanOrder(planId: String, dayFromIndex: Int, dayToIndex: Int) {
        withContext(dispatcher) {
            return@withContext queries.getDatabase().getRealm()
                .executeTransactionAsync(MoveDayTransaction(planId, dayFromIndex, dayToIndex))
        }
    }

    override suspend fun planProgress(planId: String) {
        withContext(dispatcher) {
            // Queued asynchronously; completePlan and updateCompletedDays both reach the recompute
            // through here.
            queries.getDatabase().getRealm().executeTransactionAsync(UpdateCompletionStateTransaction(planId))
        }
    }

    override fun getPlanSync(id: String): CustomPlanEntity? {
        // Runs on the caller's thread with no dispatcher switch.
        return queries.findProgramme(id)?.toPlan()
    }

    override fun updatePlan(plan: MutableCustomPlan, resultCallback: (Boolean) -> Unit) {
        // resultCallback is wrapped twice, once for the success slot and once for the error slot
        // of executeTransactionAsync.
        queries.realm.executeTransactionAsync(SaveCustomPlanTransaction(plan),
            ResultCallback(resultCallback), TransactionCallbackHolder(resultCallback)
        )
    }

    override suspend fun deletePlan(planId: String) {
        withContext(dispatcher) {
            val realm = queries.getDatabase().getRealm()
            // Blocking transaction that is also given the same realm, so the delete is committed
            // before the coroutine resumes.
            realm.executeTransaction(DeleteProgrammeTransaction(planId, realm))
        }
    }

    override suspend fun deleteDayFromCustomPlan(planId: String, dayId: String) {
        withContext(dispatcher) {
            // Removes one day by its id; queued, so it returns before the commit.
            queries.getDatabase().getRealm().executeTransactionAsync(DeleteDayTransaction(planId, dayId))
        }
    }

    // The plan with this id.
    override suspend fun findPlan(name: String): CustomPlanEntity? = getPlanById(name)

    // The plan with this name.
    override suspend fun loadPlan(name: String): CustomPlanEntity? = getPlanByName(name)

    // Like getPlanSync, on the caller's thread.
    override fun getPlan(name: String): CustomPlanEntity? = getPlanSync(name)

    override fun savePlan(plan: CustomPlanInput): Result<Unit> = runCatching {
        // Synchronous, so the plan is committed (and an active plan chosen) when this returns.
        queries.realm.executeTransaction(SavePlanTransaction(plan))
    }

    /**
     * Same as updateActiveCustomPlan, with name used as the plan id.
     */
    override suspend fun activatePlan(name: String) = updateActiveCustomPlan(name)

    override suspend fun resetPlan(name: String) {
        withContext(dispatcher) {
            // Forgets the plan's progress: no completed days and no start or completion dates.
            queries.getDatabase().getRealm().executeTransaction { realm ->
                realm.where(SavedCustomProgramme::class.java).equalTo(SavedCustomProgramme.FIELD_UUID, name).findFirst()?.apply {
                    completedDayIds.clear()
                    startDate = null
                    completionDate = null
                    prevCompletionDate = null
                }
            }
        }
    }

    // Recomputes the completed days and the completion date from the workout sessions.
    override suspend fun completePlan(name: String) = planProgress(name)

    override suspend fun updateCompletedDays(name: String, numberOfDays: Int, numberOfCompletedDays: Int) {
        // Recomputes the progress only when the stored counts differ from the ones the caller saw.
        val stored = withContext(dispatcher) { queries.findProgramme(name) } ?: return
        // Example: the caller saw 10 days with 3 completed and the store holds 10 and 4, so
        // progress is recomputed; equal counts or a missing plan do nothing.
        if (stored.numberOfDays != numberOfDays || stored.numberOfCompletedDays != numberOfCompletedDays) {
            planProgress(name)
        }
    }

    override suspend fun renamePlan(oldName: String, newName: String) {
        withContext(dispatcher) {
            // Blocking transaction; an unknown oldName returns without changes, and with duplicate
            // names only the first match is renamed.
            queries.getDatabase().getRealm().executeTransaction { realm ->
                val programme = realm.where(SavedCustomProgramme::class.java)
                    .equalTo(SavedCustomProgramme.FIELD_NAME, oldName, Case.SENSITIVE)
                    .findFirst() ?: return@executeTransaction
                // The stored plan json carries the name too, so both are rewritten.
                programme.actualPlan?.let { plan -> programme.updateWithPlan(plan.copy(name = newName)) }
                programme.name = newName
            }
        }
    }

    /**
     * Converts each record with toPlan and keeps the input order.
     */
    private fun mapPlans(list: List<SavedCustomProgramme>): List<CustomPlanEntity> = list.map(
        SavedCustomProgramme::toPlan)

    companion object {
        /** Maps one emitted list for MappedPlanListFlow, dropping null entries. */
        fun mapPlans(facade: RealmSavedCustomProgrammeFacadeImpl, list: List<SavedCustomProgramme?>): List<CustomPlanEntity> =
            facade.mapPlans(list.filterNotNull())
    }
}
