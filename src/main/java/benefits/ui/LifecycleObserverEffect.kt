/*
 * Disposable-effect body that adds a player observer to the owner's lifecycle, so playback follows
 * resume and pause, and returns a PlayerLifecycleDisposable holding that lifecycle, the same
 * observer and the player, which Compose disposes when the effect leaves composition.
 */
package benefits.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.LifecycleOwner
import com.google.android.exoplayer2.Player

private class LifecycleObserverEffect(
    private val lifecycleOwner: LifecycleOwner,
    private val player: Player,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val dispatcher = lifecycleOwner.lifecycle
        val first = PlayerLifecycleObserver(player)
        dispatcher.addObserver(first)
        return PlayerLifecycleDisposable(
            lifecycle = dispatcher,
            observer = first,
            player = player,
        )
    }
}
