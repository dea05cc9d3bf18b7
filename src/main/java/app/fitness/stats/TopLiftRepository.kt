/*
 * Maps top lifts to values for a date; close releases resources.
 */
package app.fitness.stats

import com.gartedor.fitness.common.api.fitness.model.TopLift
import java.util.Date

interface TopLiftRepository {
    suspend fun fetchTopLifts(date: Date): Map<TopLift, Double>
    fun close()
}
