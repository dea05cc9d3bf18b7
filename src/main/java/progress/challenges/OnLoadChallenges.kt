/*
 * Loads the active and previous challenges, the goal types and the user id, turns them into UI
 * models and publishes them as one new tab state. The four loads run one after another in the
 * calling coroutine. A null active challenge leaves the active entry null, while previous
 * challenges are mapped in order with dates formatted in the view model's locale.
 */
package progress.challenges

import app.challenge2.ActiveChallengeUi
import app.challenge2.PreviousChallengeUi
import app.challenge2.buildAura
import app.ui.dismiss.formatDate
import com.gartedor.progress.presentation.tabs.challenges.ChallengeState
import com.gartedor.progress.presentation.tabs.challenges.ChallengesTabViewModel
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.update

internal suspend fun ChallengesTabViewModel.onLoad() {
    val activeChallengeModel = activeChallengeUseCase()
    val previousChallengeModels = previousChallengesUseCase()
    // Only the first emission of the goal types flow is taken, and a null result becomes an empty
    // list.
    val goalTypes = dailyGoalUseCase.goalTypes(isGs6625Active).firstOrNull().orEmpty()
    val gartedorId = legacyAuthUserHelper.gartedorId()

    val active =
        activeChallengeModel?.let {
            // One clock reading feeds both the day number and the completion percentage, so they
            // agree.
            val today = clock.now()
            val currentDay = it.currentDayNumber(today)
            val completed = it.completeList.size
            // Progress example: a completion of 0.4321234 becomes 43212.34, rounds to 43212,
            // divides back to 0.43212, and on day 5 with 4 completed days ends as 0.42712.
            ActiveChallengeUi(
                id = it.id,
                aura = it.buildAura(gartedorId, goalTypes),
                day = it.currentDayNumber(today),
                completedDays = it.completeList.size,
                // Rounded to five decimals, lowered by 0.005 unless the current day equals the completed count
                progress =
                    (Math.round(it.completionPercentage(
                        today,
                    ) * 100000.0) / 100000.0).toFloat() - if (currentDay == completed) 0f else 0.005f,
            )
        }

    val previous =
        previousChallengeModels.map {
            PreviousChallengeUi(
                id = it.id,
                aura = it.buildAura(gartedorId, goalTypes),
                formattedStartDate = it.startDate.formatDate(locale),
                formattedEndDate = it.endDate.formatDate(locale),
            )
        }

    // The state is replaced as a whole, discarding values from any earlier load.
    state.update { ChallengeState(active, previous) }
}
