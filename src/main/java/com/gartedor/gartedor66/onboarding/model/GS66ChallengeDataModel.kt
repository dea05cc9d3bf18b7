/*
 * Holds a challenge's status, habits and per-day records, and derives progress from completeList.
 * Date lookups compare year, month and day in the default time zone, and fall back to the last day
 * when no entry matches today.
 */
package com.gartedor.gartedor66.onboarding.model

import com.gartedor.gartedor66.common.model.DailyGoal
import java.util.Date
import challenge.ChallengeStatus

data class GS66ChallengeDataModel(
    val id: String,
    val status: ChallengeStatus,
    val dailyHabits: List<DailyGoal>,
    val completeList: List<CompleteDay>,
    val startDate: Date,
    val endDate: Date,
) {
    fun totalDailyGoals(): Int = completeList.sumOf { it.dailyGoals.size }

    val isActive get() = status == ChallengeStatus.Joined

    private fun isSameDay(date: Date, compareDate: Date): Boolean {
        val calendar1 = java.util.Calendar.getInstance().apply { time = date }
        val calendar2 = java.util.Calendar.getInstance().apply { time = compareDate }
        return calendar1.get(java.util.Calendar.YEAR) == calendar2.get(java.util.Calendar.YEAR) &&
                calendar1.get(java.util.Calendar.MONTH) == calendar2.get(java.util.Calendar.MONTH) &&
                calendar1.get(java.util.Calendar.DAY_OF_MONTH) == calendar2.get(java.util.Calendar.DAY_OF_MONTH)
    }

    private fun currentDay(today: Date = Date()): CompleteDay {
        // Falls back to the last entry when no day matches; last() throws on an empty list.
        return completeList.firstOrNull { isSameDay(it.date, today) } ?: completeList.last()
    }

    fun currentDayNumber(today: Date = Date()): Int {
        // indexOf uses data-class equality and returns the first equal entry; for example, today
        // matching the third entry gives 3.
        return completeList.indexOf(currentDay(today)) + 1
    }

    fun completionPercentage(today: Date = Date()): Float {
        // Guards both the division and the last() call inside currentDay.
        if (completeList.isEmpty()) return 0f
        val daysPassed = currentDayNumber(today)
        return daysPassed.toFloat() / completeList.size.toFloat()
    }

    fun currentDayGoals(today: Date = Date()): List<DailyGoal> {
        val uniqueByDate = completeList.distinctBy { it.date }
        val sorted = uniqueByDate.sortedBy { it.date }
        return (sorted.firstOrNull { isSameDay(it.date, today) } ?: sorted.lastOrNull())?.dailyGoals
            .orEmpty()
    }

    fun completedTotalForGoal(goal: DailyGoal): Int {
        // A goal counts only when both its id and its title match, summed over every day.
        return completeList.sumOf { day ->
            day.dailyGoals.count { it.id == goal.id && it.title == goal.title }
        }
    }
}
