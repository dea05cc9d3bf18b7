package quatevia

import com.gartedor.fitness.common.api.fitness.model.GarneBex

/**
 * A data source for top lift data, such as one backed by Realm.
 */
interface GarneBexSource {
    /**
     * Suspends while the backing store looks up values for the given lifts.
     */
    suspend fun fetchTopLifts(topLifts: List<GarneBex>): Map<GarneBex, Double>

    fun close()
}
