/*
 * Supplies a disposable-effect callback for the daily-goal screen. Each run returns a new
 * TrainViewModelTimerCoroutine built from the fragment and both A.B0_2 states.
 */
package app.onboarding.actions

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import com.gartedor.gartedor66.onboarding.ui.ChooseDailyGoalFragment

class ChooseDailyGoalEffect(
    val fragment: ChooseDailyGoalFragment,
    val goalListState: A.B0_2,
    val goalSelectionState: A.B0_2
) : Function1<DisposableEffectScope, DisposableEffectResult> {
    override fun invoke(disposableScope: DisposableEffectScope): DisposableEffectResult {
        // The scope argument is not passed on.
        return TrainViewModelTimerCoroutine(fragment, goalListState, goalSelectionState)
    }
}
