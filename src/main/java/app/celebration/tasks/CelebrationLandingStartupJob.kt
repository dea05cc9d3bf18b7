/*
 * Startup work for the celebration landing: it loads the challenge, shows its daily habits and
 * marks the challenge complete. It then reports how often each goal was logged across the
 * challenge's days.
 */
package app.celebration.tasks

import com.gartedor.gartedor66.celebration.viewmodel.CelebrationLandingViewModel
import com.gartedor.gartedor66.common.model.DailyGoal

suspend fun CelebrationLandingViewModel.CelebrationLandingStartupJob() {
    // If no challenge is found, the job ends before any UI or completion update.
    val challengeCurrent = getChallengeById.fetch(challengeId) ?: return
    val goals = challengeCurrent.dailyHabits
    val days = challengeCurrent.completeList

    setUiState(goals)

    completeChallengeUseCase.update(challengeCurrent.id)

    // Any exception inside this block stops the reporting without failing the job.
    runCatching {
        // This map keeps insertion order, with the habit goals first at zero, so both strings
        // built below list the goals in the same order.
        val groupCount: MutableMap<DailyGoal?, Int> = mutableMapOf()
        goals.forEach { groupCount[it] = 0 }

        // Goals that were never part of the habits start counting from zero.
        days.forEach { item ->
            item.dailyGoals.forEach { goal ->
                groupCount[goal] = (groupCount[goal] ?: 0) + 1
            }
        }
        // For example, habits Mind and Movement, with Mind logged on two days, give two
        // comma-joined titles and the counts "2,0". The deleteCharAt call drops the trailing
        // comma.
        val itemNames = StringBuilder()
        groupCount.entries.forEach {
            itemNames.append(it.key?.title).append(',')
        }
        itemNames.deleteCharAt(itemNames.lastIndex)
        val countNames = StringBuilder()
        groupCount.entries.forEach {
            countNames.append(it.value).append(',')
        }
        countNames.deleteCharAt(countNames.lastIndex)

        trackEvent(
            "gs66-celebrate",
            itemNames.toString(),
            countNames.toString(),
            "view")
        legacyAnalytics.report(countNames.toString())
    }
}
