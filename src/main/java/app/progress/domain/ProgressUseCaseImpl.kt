/*
 * Builds progress statistics from a metrics repository: per-day workout counts for the seven days
 * from the start of the week range around a date, and best lift values for date ranges around a
 * date. Both queries are suspend calls on one shared repository. Calling clear closes that
 * repository, so it belongs after the last query.
 */
package app.progress.domain

import app.metrics.MetricsRepository
import app.progress.model.BestLift
import app.progress.model.DateRanges
import app.progress.model.DayActivity
import app.progress.LiftType
import java.time.LocalDate
import java.time.LocalDateTime
import progress.ProgressRepositoryImpl

class ProgressUseCaseImpl(
    progressRepository: ProgressRepositoryImpl
) : ProgressUseCase {

    private val progressRepository: MetricsRepository = progressRepository

    override suspend fun weeklyActivity(date: LocalDate): List<DayActivity> {
        // Only the start of the week range is used; the seven days are counted forward from it.
        val (start, _) = DateRanges.weekRange(date)
        val summaries = progressRepository.completedWeeklyWorkouts(date)
        return (0 until 7).map {
            val subDate = start.plusDays(it.toLong())
            // Summaries dated outside these seven days are never matched. A day with no summaries
            // gets a count of 0.
            val count = summaries.count { summary -> summary.date == subDate }
            DayActivity(subDate, count)
        }
    }

    override suspend fun monthlyBestLifts(date: LocalDate, liftType: LiftType): List<BestLift> {
        val ranges = mutableListOf<Pair<LocalDateTime, LocalDateTime>>().apply {
            // Ranges from five reference dates, five weeks apart, are joined in this order, so the
            // result list keeps the same order.
            addAll(DateRanges.monthRanges(date.minusWeeks(10))) // two months ago
            addAll(DateRanges.monthRanges(date.minusWeeks(5))) // one month ago
            addAll(DateRanges.monthRanges(date)) // this month
            addAll(DateRanges.monthRanges(date.plusWeeks(5))) // in one month
            addAll(DateRanges.monthRanges(date.plusWeeks(10))) // in two months
        }

        return ranges.map { range ->
            val start = range.first.toLocalDate()
            val end = range.second.toLocalDate()
            // Runs one repository query per range, one after another. Only the dates are passed,
            // so the time parts of the range are dropped.
            val value = progressRepository.getBestLiftForPeriod(start, end, liftType.key)
            // Each result is labelled with its range's start date.
            BestLift(value.toDouble(), range.first.toLocalDate())
        }
    }

    override fun clear() {
        progressRepository.close()
    }
}
