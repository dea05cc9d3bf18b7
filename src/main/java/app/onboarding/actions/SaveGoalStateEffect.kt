/*
 * Disposal handle that saves two scroll states' current pixel offsets into the goal screen's view
 * model.
 */
package app.onboarding.actions

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.DisposableEffectResult
import com.gartedor.gartedor66.onboarding.ui.ChooseDailyGoalFragment

class SaveGoalStateEffect(
    private val fragment: ChooseDailyGoalFragment,
    private val goalSaver: ScrollState,
    private val habitSaver: ScrollState
) : DisposableEffectResult {

    override fun dispose() {
        // Transfer saved scroll positions back to the ViewModel on disposal
        fragment.getViewModel().goalScrollPosition = goalSaver.value
        // Fields are overwritten on every dispose, so only the latest positions survive.
        fragment.getViewModel().habitScrollPosition = habitSaver.value
    }
}
