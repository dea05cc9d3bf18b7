/*
 * Records one day's goals, whether the day was completed, and its date.
 */
package com.gartedor.gartedor66.onboarding.model

import com.gartedor.gartedor66.common.model.DailyGoal
import java.util.Date

data class CompleteDay(
    val dailyGoals: List<DailyGoal>,
    val isCompleted: Boolean,
    val date: Date,
)
