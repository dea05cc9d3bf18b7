package app.onboarding.actions

import android.os.Bundle
import androidx.navigation.NavDirections
import com.gartedor.gartedor66.R
import com.gartedor.gartedor66.common.model.DailyGoal

/** The join tap of the daily-goal picker: the chosen goals, read by YourGartedor66ViewModel as "selectedGoals". */
data class SelectedGoalsDirections(val selectedGoals: Array<DailyGoal>) : NavDirections {
    override val actionId: Int = R.id.action_view_your66

    override val arguments: Bundle
        get() = Bundle().apply { putParcelableArray("selectedGoals", selectedGoals) }
}
