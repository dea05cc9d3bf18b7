/*
 * Cleanup run when the train screen's disposable effect ends.
 */
package train.ui

import androidx.compose.ui.platform.SoftwareKeyboardController as R1_2
import androidx.compose.runtime.DisposableEffectResult
import com.gartedor.train.TrainFragment
import workoutscreen.SessionAction

class TrainDisposable(
    private val fragment: TrainFragment,
    private val onDispose: R1_2?,
) : DisposableEffectResult {
    override fun dispose() {
        fragment.run {
            // hasStarted is cleared before the keyboard is shown, so a second dispose won't show
            // it again. The Stop state is still set on every dispose.
            if (hasStarted) {
                hasStarted = false
                onDispose?.run {
                    show()
                }
            }
            trainViewModel.workoutViewState.value = SessionAction.Stop
        }
    }
}
