package train.ui

import G0.R1_2
import androidx.compose.runtime.DisposableEffectResult
import com.gartedor.train.TrainFragment
import workoutscreen.SessionAction

class TrainDisposable(
    private val fragment: TrainFragment,
    private val onDispose: R1_2?,
) : DisposableEffectResult {
    override fun dispose() {
        fragment.run {
            // The flag is cleared first, so a repeated dispose skips the callback; the view state
            // is reset either way.
            if (hasStarted) {
                hasStarted = false
                onDispose?.run {
                    a()
                }
            }
            trainViewModel.workoutViewState.value = SessionAction.FINISH_CURRENT
        }
    }
}
