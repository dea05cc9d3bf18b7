/*
 * Adapts a flow of programme lists into a flow of plan-entity lists, converting each emitted list
 * through the facade's mapPlans when collected.
 */
package app.savedplan

import app.customplan.CustomPlanEntity
import com.gartedor.fitness.data.savedcustomprogramme.realmmodel.SavedCustomProgramme
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MappedPlanListFlow(
    upstream: Flow<List<SavedCustomProgramme?>>,
    private val facade: RealmSavedCustomProgrammeFacadeImpl
) : Flow<List<CustomPlanEntity>> {

    private val upstream: Flow<List<SavedCustomProgramme?>> = upstream

    override suspend fun collect(collector: FlowCollector<List<CustomPlanEntity>>) {
        // Each upstream list yields one emitted list, and handling of null entries is left to
        // mapPlans.
        upstream.collect { programmes ->
            collector.emit(RealmSavedCustomProgrammeFacadeImpl.mapPlans(facade, programmes))
        }
    }
}
