/*
 * Fills a challenge repository with count completed 66-day challenges in the past. It reads the
 * goal list once, from the first emission of the daily goal flow. For each challenge it marks the
 * start day with a random pick of goals and saves that same pick for the next 66 days. It then
 * stores the challenge.
 */
package app.progress.mock

import app.clock.Clock
import app.dailygoal.DailyGoalUseCase
import app.onboarding.goals.GS66ChallengeRepository
import gs66.repository.GS66RepositoryImpl
import java.time.ZoneId
import java.util.Date
import kotlinx.coroutines.flow.first

class GS66MockHelper(
    private val clock: Clock,
    gS66Repository: GS66RepositoryImpl,
    private val dailyGoalUseCase: DailyGoalUseCase
) {

    private val challengeRepository: GS66ChallengeRepository = gS66Repository

    suspend fun createCompletedChallenges(count: Int) {
        val today = clock
            .now()
            .toInstant()
            .atZone(ZoneId.systemDefault())
            .toLocalDate()

        // A null emission becomes an empty list, so every day then gets an empty selection.
        val availableGoals = dailyGoalUseCase.goals(true).first() ?: emptyList()

        // each completed challenge lies 66 days further in the past than the previous one
        repeat(count) { challengeIndex ->
            val startDate = today.minusDays((challengeIndex + 1) * 66L)
            // Challenge index 0 starts 66 days before today and index 1 starts 132 days before.
            // Each start is taken at local midnight.
            val startDay = Date.from(startDate.atStartOfDay(ZoneId.systemDefault()).toInstant())

            // At most three goals are picked, and the same pick is reused on every day of this
            // challenge.
            val dailySelection = availableGoals.shuffled().take(3)

            // set goals for first active day of challenge so day gets saved as active day
            challengeRepository.updateDailyGoals(startDay, dailySelection)

            // Offsets map to days 1 through 66 after the start, so the first challenge's last
            // saved day is today.
            repeat(66) { offset ->
                val currentDay = Date.from(
                    startDate.plusDays((offset + 1).toLong()).atStartOfDay(ZoneId.systemDefault()).toInstant()
                )

                challengeRepository.saveDailyGoals(currentDay, dailySelection)
            }

            challengeRepository.saveChallengeData()
        }
    }
}
