package quatevia

import com.gartedor.fitness.common.api.fitness.model.TopLift

/**
 * A data source for top lift data, such as one backed by Realm.
 */
interface TopLiftSource {
    /**
     * Suspends while the backing store looks up values for the given lifts.
     */
    suspend fun fetchTopLifts(topLifts: List<TopLift>): Map<TopLift, Double>

    fun close()
}
