/*
 * DisposableEffect body for the daily goal screen: entering composition does nothing except return
 * a GoalDisposableHandle, which does its work only when the effect is disposed.
 */
package app.onboarding.actions

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import com.gartedor.gartedor66.onboarding.ui.ChooseDailyGoalFragment

class GoalDisposableEffect(private val fragment: ChooseDailyGoalFragment) : Function1<DisposableEffectScope, DisposableEffectResult> {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        return GoalDisposableHandle(fragment)
    }
}
