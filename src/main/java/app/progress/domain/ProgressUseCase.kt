package app.progress.domain

import app.progress.model.BestLift
import app.progress.model.DayActivity
import app.progress.LiftType
import java.time.LocalDate

/**
 * Both queries read through the progress repository that clear() closes, so clear() comes after
 * the last query.
 */
interface ProgressUseCase {
    /**
     * Provides the number of progress entries on every day of the week containing the given date.
     */
    suspend fun weeklyActivity(date: LocalDate): List<DayActivity>

    /**
     * Provides the best lift values for the date ranges from ten weeks before to ten weeks after the given date.
     */
    suspend fun monthlyBestLifts(date: LocalDate, liftType: LiftType): List<BestLift>

    /**
     * Closes the progress repository.
     */
    fun clear()
}
