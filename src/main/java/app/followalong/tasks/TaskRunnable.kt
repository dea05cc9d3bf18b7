/*
 * Kind 0 starts an ExercisePlayer's media playback at once. Any other kind treats the target as a
 * FollowAlongPresenter and passes it to AnimationRunnable after the presenter's configured delay.
 */
package app.followalong.tasks

import android.os.Handler
import android.os.Looper

class TaskRunnable(
    private val kind: Int,
    private val target: Any
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> (target as app.followalong.tasks.ExercisePlayer).mediaPlayer.start()
            else -> {
                val presenter = target as popup.FollowAlongPresenter
                // schedules the presenter's animation on the main thread
                Handler(Looper.getMainLooper()).postDelayed(
                    AnimationRunnable(1, presenter),
                    presenter.animationConfig.delayMillis.toLong()
                )
            }
        }
    }
}
