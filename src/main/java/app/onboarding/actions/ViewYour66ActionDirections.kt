/*
 * Navigation directions carrying the selected goals as a parcelable array under selectedGoals,
 * with a fixed action id.
 */
package app.onboarding.actions

import android.os.Bundle
import androidx.navigation.NavDirections
import com.gartedor.gartedor66.common.model.DailyGoal

/**
 * The generated equals compares the array by reference.
 */
data class ActionViewYour66(val selectedGoals: Array<DailyGoal>) : NavDirections {
    override val actionId: Int
        get() = 2131361923

    override val arguments: Bundle
        get() = Bundle().apply {
            putParcelableArray("selectedGoals", selectedGoals)
        }
}
