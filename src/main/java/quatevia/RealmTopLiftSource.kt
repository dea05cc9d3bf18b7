/*
 * Serves top lifts from the Realm facade it is given: fetchTopLifts returns the facade's best
 * recorded value per lift, and close closes the facade.
 */
package quatevia

import com.gartedor.fitness.common.api.fitness.model.TopLift
import toplift.RealmTopLiftFacade
import toplift.TopLiftFacade

class RealmTopLiftSource(realmTopLiftFacade: RealmTopLiftFacade) : TopLiftSource {
    val facade: TopLiftFacade = realmTopLiftFacade

    override suspend fun fetchTopLifts(topLifts: List<TopLift>): Map<TopLift, Double> =
        facade.getBestRecordedTopLifts(topLifts)

    override fun close() {
        facade.close()
    }
}
