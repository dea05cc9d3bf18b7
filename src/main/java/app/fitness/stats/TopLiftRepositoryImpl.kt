/*
 * Delegates to a recorded-set facade: fetchTopLifts returns the facade's new personal bests since
 * the given date as lift-to-value pairs, and close closes that facade.
 */
package app.fitness.stats

import com.gartedor.fitness.common.api.fitness.model.TopLift
import java.util.Date
import recordedset.facade.RealmRecordedSetFacade
import recordedset.facade.RecordedSetFacade

class TopLiftRepositoryImpl(recordedSetFacade: RealmRecordedSetFacade) : TopLiftRepository {

    /**
     * Held through the interface type, so only RecordedSetFacade members are used here.
     */
    private val recordedSetFacade: RecordedSetFacade = recordedSetFacade

    override suspend fun fetchTopLifts(date: Date): Map<TopLift, Double> {
        return recordedSetFacade.getListOfNewPersonalBests(date)
    }

    override fun close() {
        recordedSetFacade.close()
    }
}
