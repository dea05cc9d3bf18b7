/*
 * Declares suspending queries for new personal bests and the best set in a period, plus a
 * non-suspending close.
 */
package recordedset.facade

import com.gartedor.fitness.common.api.fitness.model.TopLift
import weight.WeightRecord
import java.util.Date

interface RecordedSetFacade {
    suspend fun getListOfNewPersonalBests(
        startDate: Date
    ): Map<TopLift, Double>
    suspend fun getBestRecordedSetForPeriod(startDate: Date, endDate: Date, topLift: TopLift): WeightRecord?
    fun close()
}
