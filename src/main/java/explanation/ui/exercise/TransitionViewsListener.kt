/*
 * Transition listener over a group of seek bar bindings that acts only when a transition starts.
 * The end, cancel, pause and resume callbacks do nothing.
 */
package explanation.ui.exercise

import androidx.transition.Transition
import app.binding.SeekBarBinding

internal class TransitionViewsListener(
    private val views: Array<SeekBarBinding>
) : Transition.TransitionListener {
    override fun onTransitionEnd(transition: Transition) {
    }

    override fun onTransitionCancel(transition: Transition) {
    }

    // Make the seek bars fully visible again.
    override fun onTransitionStart(transition: Transition) {
        views.forEach { bound -> bound.seekBar.alpha = 1f }
    }

    override fun onTransitionPause(transition: Transition) {
    }

    override fun onTransitionResume(transition: Transition) {
    }
}
