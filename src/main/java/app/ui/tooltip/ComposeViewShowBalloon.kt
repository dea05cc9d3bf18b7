package app.ui.tooltip

import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.ComposeView
import ck.k_2

/**
 * The `ComposeViewShowBalloon` class shows the balloon window when the
 * `isVisibleState` state is true.
 *
 * @property isVisibleState State variable for tooltip visibility.
 * @property balloonState State variable holding the balloon window.
 */
internal class ComposeViewShowBalloon(
    private val isVisibleState: MutableState<Boolean>,
    private val balloonState: MutableState<k_2?>
) : (ComposeView) -> Unit {
    override fun invoke(composeView: ComposeView) {
        // This does nothing while hidden or before a balloon window has been stored. The passed
        // view is not used.
        if (isVisibleState.value) {
            balloonState.value?.b(0, 0)
        }
    }
}
