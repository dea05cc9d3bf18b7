/*
 * Ties the player's play-when-ready flag to the lifecycle: resume sets it, pause clears it, and
 * every other event is ignored, so the player keeps its last setting through stop and destroy.
 */
package benefits.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.exoplayer2.Player

internal class PlayerLifecycleObserver(
    private val player: Player,
) : LifecycleEventObserver {

    override fun onStateChanged(
        source: LifecycleOwner,
        event: Lifecycle.Event
    ) {
        when (event) {
            (Lifecycle.Event.ON_RESUME) -> {
                player.setPlayWhenReady(true)
            }
            (Lifecycle.Event.ON_PAUSE) -> {
                player.setPlayWhenReady(false)
            }
            else -> {}
        }
    }
}
