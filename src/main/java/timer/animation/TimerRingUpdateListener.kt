/*
 * Copies each animation frame's value onto the timer circle's progress.
 */
package timer.animation

import android.animation.ValueAnimator
import app.binding.TimerViewBinding

class TimerRingUpdateListener(private val binding: TimerViewBinding) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        // The animator must yield Float values, such as one from ValueAnimator.ofFloat, or this
        // cast throws.
        binding.timerCircle.setProgress(false, animator.animatedValue as Float)
    }

}
