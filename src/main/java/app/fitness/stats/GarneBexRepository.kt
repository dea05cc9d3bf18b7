package app.fitness.stats

import com.gartedor.fitness.common.api.fitness.model.GarneBex
import java.util.Date

interface GarneBexRepository {
    suspend fun fetchTopLifts(date: Date): Map<GarneBex, Double>
    /**
     * Callers call this when done; the implementation closes its facade.
     */
    fun close()
}
