/*
 * Gives the heaviest recorded weight for each requested lift, and closes its source.
 */
package toplift

import com.gartedor.fitness.common.api.fitness.model.TopLift

interface TopLiftFacade {

    suspend fun getBestRecordedTopLifts(topLifts: List<TopLift>): Map<TopLift, Double>

    fun close()
}
