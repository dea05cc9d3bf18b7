/*
 * Handles clicks for two fragments chosen by kind. Kind 0 sends a back press to the login screen's
 * host activity. Any other kind toggles the exercise explanation carousel between its started and
 * idle layouts. The toggle flips hasStarted first, so every later step reads the new value, and it
 * animates the change with a 500 ms overshoot bounce.
 */
package app.login

import android.view.View
import android.view.animation.OvershootInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.transition.ChangeBounds
import androidx.transition.TransitionManager
import app.binding.CarouselLayoutBinding
import com.gartedor.fitness.R
import com.gartedor.fitness.ui.authentication.login.LoginFragment
import com.gartedor.fitness.ui.explanation.ExerciseExplanationFragment
import explanation.ui.exercise.TransitionViewsListener

class NavigationClickListener(val owner: Fragment, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (this.kind) {
            0 -> {
                val fragment = owner as LoginFragment

                fragment.activity?.onBackPressed()
                return
            }
            else -> {
                val fragment = this.owner as ExerciseExplanationFragment
                val binding = fragment.binding!!
                toggleExpanded(fragment, binding)
                return
            }
        }
    }

    // Flips the expanded state and animates the divider, close button and panels to match
    private fun toggleExpanded(fragment: ExerciseExplanationFragment, binding: CarouselLayoutBinding) {

      fragment.hasStarted = !fragment.hasStarted
      val animation = ChangeBounds().apply {
        interpolator = OvershootInterpolator(1f)
        duration = 500L
      }
      val views = arrayOf(binding.footer, binding.header)
      if (!fragment.hasStarted) {
        // The listener on footer and header is added only when switching back to idle.
        animation.addListener(TransitionViewsListener(views))
      }
      // This must be called before the divider params change below, so the transition records the
      // old bounds and animates to the new ones.
      TransitionManager.beginDelayedTransition(binding.contentLayout, animation)
      val params = binding.divider.layoutParams as ConstraintLayout.LayoutParams
      // When started, the divider sits below playerFooter. When idle, it sits below
      // playerContainer.
      params.topToBottom = if (fragment.hasStarted) R.id.playerFooter else R.id.playerContainer
      if (fragment.hasStarted) {
        binding.closeButton.rotation = 180f
      } else {
        binding.closeButton.rotation = 0f
      }
      binding.divider.layoutParams = params
      binding.footer.root.alpha = 0.0F
      binding.header.root.alpha = 0.0F
    }
}
