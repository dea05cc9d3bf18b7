/*
 * Implements MetricsRepository by turning LocalDate ranges into java.util.Date bounds and querying
 * two sources: the recorded-set facade for the heaviest lift and the workout session repository
 * for completed workouts. Both sources are stored behind their interfaces and are released
 * together by close().
 */
package progress

import app.metrics.MetricsRepository
import app.progress.ProgressWorkoutModel
import app.progress.model.DateRanges
import recordedset.facade.RealmRecordedSetFacade
import recordedset.facade.RecordedSetFacade
import app.workout.session.WorkoutSessionRepository
import app.workout.session.WorkoutSessionRepositoryImpl
import com.gartedor.fitness.common.api.fitness.model.TopLift
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZoneOffset
import java.util.Date

class ProgressRepositoryImpl(
    workoutSessionRepository: WorkoutSessionRepositoryImpl,
    recordedExerciseFacade: RealmRecordedSetFacade,
) : MetricsRepository {
    private val workoutSessionRepository: WorkoutSessionRepository = workoutSessionRepository
    private val recordedExerciseFacade: RecordedSetFacade = recordedExerciseFacade

    override suspend fun getBestLiftForPeriod(
        startTime: LocalDate,
        endTime: LocalDate,
        metricName: String,
    ): Double {
        // The bounds run from midnight of startTime to 23:59:59 of endTime, both in the system
        // default zone.
        val startDate = Date.from(startTime.atStartOfDay(ZoneId.systemDefault()).toInstant())
        val endDate = Date.from(
            endTime.atTime(23, 59, 59,).atZone(ZoneId.systemDefault()).toInstant()
        )

        // If no set is found, the result is 0.0. If TopLift.parse returns null, the !! throws a
        // NullPointerException.
        return recordedExerciseFacade.getBestRecordedSetForPeriod(
            startDate = startDate,
            endDate = endDate,
            topLift = TopLift.parse(metricName)!!,
        )?.weightInKg ?: 0.0
    }

    override suspend fun completedWeeklyWorkouts(date: LocalDate): List<ProgressWorkoutModel> {
        // These week bounds are built in UTC, not in the system zone used for best lifts.
        val (startOfWeek, endOfWeek) = DateRanges.weekRange(date)
        val startDate = Date.from(
            startOfWeek.atStartOfDay().toInstant(ZoneOffset.UTC)
        )
        val endDate = Date.from(
            endOfWeek.atTime(23, 59, 59)
                .toInstant(ZoneOffset.UTC)
        )
        val completedWorkouts =
            workoutSessionRepository.getCompletedWorkoutsForPeriod(
                startDate, endDate,
            )
        // Each session maps to its workout id and the UTC calendar date on which it started.
        return completedWorkouts.map {
            ProgressWorkoutModel(
                id = it.workoutId,
                date = it.dateStarted.toInstant()
                    .atZone(ZoneOffset.UTC)
                    .toLocalDate(),
            )
        }
    }

    /**
     * Closes the session repository first, then the recorded-set facade.
     */
    override fun close() {
        workoutSessionRepository.close()
        recordedExerciseFacade.close()
    }
}
