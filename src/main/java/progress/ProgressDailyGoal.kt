package progress

import androidx.annotation.DrawableRes
import com.gartedor.gartedor66.common.model.DailyGoal

/**
 * One daily goal as the 66-day progress page shows it: its icon, its label and the goal itself.
 */
data class ProgressDailyGoal(
    @DrawableRes val imageRes: Int,
    val progressText: String,
    val dailyGoal: DailyGoal,
)
