/*
 * Supplies a DisposableEffect body that does no setup of its own. It only returns a
 * TrainDisposable, so the fragment and the optional keyboard controller are acted on when the
 * effect is disposed.
 */
package train.ui

import androidx.compose.ui.platform.SoftwareKeyboardController as R1_2
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import com.gartedor.train.TrainFragment

class DisposableEffectLambda(
    private val fragment: TrainFragment,
    private val onDispose: R1_2?,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        return TrainDisposable(fragment, onDispose)
    }
}
