/*
 * Forwards each animation frame to a circular image view, passing the animator's fraction as the
 * image's progress.
 */
package explanation.ui.exercise

import android.animation.ValueAnimator
import com.gartedor.fitness.ui.common.CircleImageView

internal class CircleImageAnimatorListener(
    private val image: CircleImageView,
    private val animator: ValueAnimator,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // animatedFraction is the interpolated fraction, so the progress follows the animator's
        // interpolator rather than elapsed time.
        val progress = animator.animatedFraction
        image.setProgress(true, progress)
    }
}
