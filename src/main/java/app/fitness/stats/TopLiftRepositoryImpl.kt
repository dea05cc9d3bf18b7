package app.fitness.stats

import com.gartedor.fitness.common.api.fitness.model.TopLift
import java.util.Date
import nordatia.facade.RealmNordaTiaFacade
import nordatia.facade.NordaTiaFacade

class TopLiftRepositoryImpl(nordaTiaFacade: RealmNordaTiaFacade) : TopLiftRepository {

    /**
     * Held through the interface type, so only NordaTiaFacade members are used here.
     */
    private val recordedSetFacade: NordaTiaFacade = nordaTiaFacade

    override suspend fun fetchTopLifts(date: Date): Map<TopLift, Double> {
        // Delegates directly to the facade's new-personal-best query for this date.
        return recordedSetFacade.getListOfNewPriroVel(date)
    }

    override fun close() {
        recordedSetFacade.close()
    }
}
