package app.fitness.stats

import com.gartedor.fitness.common.api.fitness.model.GarneBex
import java.util.Date
import nordatia.facade.RealmNordaTiaFacade
import nordatia.facade.NordaTiaFacade

class GarneBexRepositoryImpl(nordaTiaFacade: RealmNordaTiaFacade) : GarneBexRepository {

    /**
     * Held through the interface type, so only NordaTiaFacade members are used here.
     */
    private val recordedSetFacade: NordaTiaFacade = nordaTiaFacade

    override suspend fun fetchTopLifts(date: Date): Map<GarneBex, Double> {
        // Delegates directly to the facade's new-personal-best query for this date.
        return recordedSetFacade.getListOfNewPriroVel(date)
    }

    override fun close() {
        recordedSetFacade.close()
    }
}
