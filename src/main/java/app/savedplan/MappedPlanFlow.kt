/*
 * Adapts a flow of saved programmes into a flow of plan entities, mapping each value with toPlan
 * as it is collected.
 */
package app.savedplan

import app.customplan.CustomPlanEntity
import com.gartedor.fitness.data.savedcustomprogramme.realmmodel.SavedCustomProgramme
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MappedPlanFlow(
    upstream: Flow<SavedCustomProgramme?>
) : Flow<CustomPlanEntity?> {

    private val upstream: Flow<SavedCustomProgramme?> = upstream

    override suspend fun collect(collector: FlowCollector<CustomPlanEntity?>) {
        // A null programme emits null, and every upstream value yields exactly one emission.
        upstream.collect { programme ->
            collector.emit(programme?.toPlan())
        }
    }
}
