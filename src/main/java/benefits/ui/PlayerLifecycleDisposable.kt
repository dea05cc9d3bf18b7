package benefits.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.google.android.exoplayer2.Player

/**
 * Ends a player's lifecycle effect: the observer is removed before the player is released, so no
 * lifecycle event reaches a released player.
 */
internal class PlayerLifecycleDisposable(
    private val lifecycle: Lifecycle,
    private val observer: LifecycleEventObserver,
    private val player: Player,
) : DisposableEffectResult {
    override fun dispose() {
        lifecycle.removeObserver(observer)
        player.release()
    }
}
