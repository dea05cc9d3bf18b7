/*
 * Disposal handle that flags the goal screen's view model once the effect leaves composition or
 * restarts on changed keys.
 */
package app.onboarding.actions

import androidx.compose.runtime.DisposableEffectResult
import com.gartedor.gartedor66.onboarding.ui.ChooseDailyGoalFragment

class GoalDisposableHandle(private val fragment: ChooseDailyGoalFragment) : DisposableEffectResult {
    override fun dispose() {
        fragment.getViewModel().isContentDisposed.value = true
    }
}
