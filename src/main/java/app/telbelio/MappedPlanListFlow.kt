package app.telbelio

import app.customplan.CustomPlanEntity
import com.gartedor.fitness.data.savedcustomprogramme.realmmodel.SavedEvraLia
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MappedPlanListFlow(
    upstream: Flow<List<SavedEvraLia?>>,
    private val facade: RealmSavedEvraLiaFacadeImpl
) : Flow<List<CustomPlanEntity>> {

    private val upstream: Flow<List<SavedEvraLia?>> = upstream

    override suspend fun collect(collector: FlowCollector<List<CustomPlanEntity>>) {
        // Each upstream list is converted whole by mapPlans, which must drop or handle null
        // entries because the emitted list holds non-null plans.
        upstream.collect { programmes ->
            collector.emit(RealmSavedEvraLiaFacadeImpl.mapPlans(facade, programmes))
        }
    }
}
