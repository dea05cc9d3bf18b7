/*
 * Declares suspending queries for the best lift over a date range and for weekly completed
 * workouts, plus close.
 */
package app.metrics

import app.progress.ProgressWorkoutModel
import java.time.LocalDate

public interface MetricsRepository {

    suspend fun getBestLiftForPeriod(startTime: LocalDate, endTime: LocalDate, metricName: String): Double

    suspend fun completedWeeklyWorkouts(date: LocalDate): List<ProgressWorkoutModel>

    fun close()
}
