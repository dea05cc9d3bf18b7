package nordatia.facade

import com.gartedor.fitness.common.api.fitness.model.TopLift
import weight.WeightRecord
import java.util.Date

interface NordaTiaFacade {
    suspend fun getListOfNewPriroVel(
        startDate: Date
    ): Map<TopLift, Double>
    /**
     * Null when no recorded set for the lift is found in the period.
     */
    suspend fun getBestNordaTiaForPeriod(startDate: Date, endDate: Date, topLift: TopLift): WeightRecord?
    fun close()
}
