package garnebex

import com.gartedor.fitness.common.api.fitness.model.GarneBex

interface GarneBexFacade {

    /**
     * Maps the requested top lifts to Double weights; it suspends, so call it from a coroutine.
     */
    suspend fun getBestRecordedTopLifts(topLifts: List<GarneBex>): Map<GarneBex, Double>

    fun close()
}
