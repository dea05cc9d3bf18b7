/*
 * Runs one of two deferred actions, chosen by kind. Kind 0 moves an ExercisePlayer to state 2. Any
 * other kind picks an animation for a FollowAlongPresenter and starts it on the presenter's view.
 * The target is cast for each kind, so a target of the wrong type throws ClassCastException.
 * TaskRunnable posts this runnable with kind 1 once the configured delay has passed.
 */
package app.followalong.tasks

import com.gartedor.fitness.R
import android.view.animation.AnimationUtils

class AnimationRunnable(
    private val kind: Int,
    private val target: Any
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> (target as app.followalong.tasks.ExercisePlayer).setState(2)
            else -> {
                val presenter = target as popup.FollowAlongPresenter
                val config = presenter.animationConfig
                // an explicit animation resource wins, otherwise one is picked from position and direction
                val animation = if (config.animationResId != Int.MIN_VALUE) {
                    AnimationUtils.loadAnimation(presenter.context, config.animationResId)
                } else when (config.position) {
                    popup.FollowAlongTextPosition.Right -> {
                        // When isReversed is false, Right always uses popup_right and ignores
                        // direction. Only the reversed case looks at direction, so reversed with
                        // Fade loads popup_right_reverse_fade.
                        val res = if (!config.isReversed) R.anim.popup_right else when (config.direction) {
                            popup.AnimationDirection.Normal -> R.anim.popup_right_reverse
                            popup.AnimationDirection.Fade -> R.anim.popup_right_reverse_fade
                            popup.AnimationDirection.ScaleDown -> R.anim.popup_right_reverse_scale_down
                            popup.AnimationDirection.Slide -> R.anim.popup_right_reverse_slide
                        }
                        AnimationUtils.loadAnimation(presenter.context, res)
                    }
                    popup.FollowAlongTextPosition.Center -> {
                        // Center ignores isReversed and picks the resource by direction alone.
                        val res = when (config.direction) {
                            popup.AnimationDirection.Normal -> R.anim.popup_center
                            popup.AnimationDirection.Fade -> R.anim.popup_center_fade
                            popup.AnimationDirection.ScaleDown -> R.anim.popup_center_scale_down
                            popup.AnimationDirection.Slide -> R.anim.popup_center_slide
                        }
                        AnimationUtils.loadAnimation(presenter.context, res)
                    }
                    popup.FollowAlongTextPosition.Custom -> {
                        AnimationUtils.loadAnimation(presenter.context, R.anim.popup_custom)
                    }
                    else -> null
                }
                // If no explicit resource is set and the position is not Right, Center or Custom,
                // the animation is null and nothing starts.
                if (animation != null) {
                    presenter.viewHolder.view.startAnimation(animation)
                }
            }
        }
    }
}
