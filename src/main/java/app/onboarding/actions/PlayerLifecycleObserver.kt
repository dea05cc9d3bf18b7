/*
 * On ON_RESUME, calls W and then d on the player unless isPlaying() is already true. All other
 * lifecycle events are ignored.
 */
package app.onboarding.actions

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import d8.n_2

class PlayerLifecycleObserver(
    val player: n_2
) : LifecycleEventObserver {
    override fun onStateChanged(sourceLifecycleOwner: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_RESUME && !player.isPlaying()) {
            player.W()
            player.d()
        }
    }
}
