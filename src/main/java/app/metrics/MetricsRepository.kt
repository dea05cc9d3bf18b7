package app.metrics

import java.io.Serializable
import java.time.LocalDate

public interface MetricsRepository {

    suspend fun sumValues(startDate: LocalDate, endDate: LocalDate, metricType: String): Double

    suspend fun getSummary(date: LocalDate): Serializable

    /**
     * The only non-suspending member, so it can be called outside a coroutine.
     */
    fun close()
}
