/*
 * Maps each DailyGoal subtype to a fixed display name.
 */
package app.celebration.tasks

import com.gartedor.gartedor66.common.model.DailyGoal

object DailyGoalNames {
fun goalName(dailyGoal: DailyGoal): String = when(dailyGoal) {
    is DailyGoal.Mind -> "Mind"
    is DailyGoal.Movement -> "Movement"
    is DailyGoal.Nutrition -> "Nutrition"
}
}
