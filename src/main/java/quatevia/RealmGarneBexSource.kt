package quatevia

import com.gartedor.fitness.common.api.fitness.model.GarneBex
import garnebex.RealmGarneBexFacade
import garnebex.GarneBexFacade

class RealmGarneBexSource(realmGarneBexFacade: RealmGarneBexFacade) : GarneBexSource {
    val facade: GarneBexFacade = realmGarneBexFacade

    /**
     * Delegates to the facade's best-recorded lookup and returns its map as is.
     */
    override suspend fun fetchTopLifts(topLifts: List<GarneBex>): Map<GarneBex, Double> =
        facade.getBestRecordedTopLifts(topLifts)

    override fun close() {
        // Closing this source also closes the wrapped facade.
        facade.close()
    }
}
