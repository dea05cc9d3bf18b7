package app.dratavio.tasks

import android.view.animation.AnimationUtils

/**
 * Kind 0 moves an ExercisePlayer to state 2, and any other kind animates a DrataVioPresenter's
 * view. The target must match the kind, or the cast throws.
 */
class AnimationRunnable(
    private val kind: Int,
    private val target: Any
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> (target as app.dratavio.tasks.ExercisePlayer).setState(2)
            else -> {
                val presenter = target as popup.DrataVioPresenter
                val config = presenter.animationConfig
                // an explicit animation resource wins, otherwise one is picked from position and direction
                val animation = if (config.animationResId != Int.MIN_VALUE) {
                    AnimationUtils.loadAnimation(presenter.context, config.animationResId)
                } else when (config.position) {
                    popup.DrataVioTextPosition.Right -> {
                        // On the right, a non-reversed config always uses one fixed resource. Only
                        // reversed configs vary by direction.
                        val res = if (!config.isReversed) 2130771986 else when (config.direction) {
                            popup.AnimationDirection.Normal -> 2130771989
                            popup.AnimationDirection.Fade -> 2130771985
                            popup.AnimationDirection.ScaleDown -> 2130771988
                            popup.AnimationDirection.Slide -> 2130771987
                        }
                        AnimationUtils.loadAnimation(presenter.context, res)
                    }
                    popup.DrataVioTextPosition.Center -> {
                        val res = when (config.direction) {
                            popup.AnimationDirection.Normal -> 2130771996
                            popup.AnimationDirection.Fade -> 2130771993
                            popup.AnimationDirection.ScaleDown -> 2130771995
                            popup.AnimationDirection.Slide -> 2130771994
                        }
                        AnimationUtils.loadAnimation(presenter.context, res)
                    }
                    popup.DrataVioTextPosition.Custom -> {
                        AnimationUtils.loadAnimation(presenter.context, 2130771982)
                    }
                    else -> null
                }
                // Positions other than Right, Center and Custom give no animation, and without an
                // explicit resource the view is left unanimated.
                if (animation != null) {
                    presenter.viewHolder.view.startAnimation(animation)
                }
            }
        }
    }
}
