/*
 * Applies each animation frame's value as the timer circle's text size.
 */
package timer.animation

import android.animation.ValueAnimator
import app.binding.TimerViewBinding

class TimerTextSizeUpdateListener(private val binding: TimerViewBinding) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        // The animator must yield Float values; each one is passed on unscaled.
        binding.timerCircle.setTextSize(animator.animatedValue as Float)
    }
}
