/*
 * Keeps a ProgressBar in step with a countdown timer by setting it to the elapsed share of the
 * timer and, while the timer runs, animating it linearly to the end over the remaining time.
 */
package com.gartedor.fitness.ui.perform

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.animation.LinearInterpolator
import android.widget.ProgressBar

class ProgressBarAnimationController {
    private var activeAnimation: ValueAnimator? = null

    fun updateWithStatus(status: CountdownTimerLiveData.TimerStatus, progressBar: ProgressBar) {
        val isFirstUpdate = activeAnimation != null
        val isNewDuration = progressBar.max != status.duration.toInt()
        val shouldReset = !status.isRunning || isNewDuration
        // Example: duration 60000 and timeLeft 45000 give initialProgress 15000. If the timer is
        // running with a new duration, the bar is reset to 15000 of 60000 and animated to 60000
        // over 45000 ms. With the same duration and an animation already present, nothing changes.
        val shouldResume = status.isRunning && (!isFirstUpdate || isNewDuration)
        val initialProgress = status.duration.toInt() - status.timeLeft.toInt()
        if (shouldReset || shouldResume) {
            activeAnimation?.cancel()
            activeAnimation = null
        }
        if (shouldReset) {
            status.isFinished
            status.toString()
            progressBar.max = status.duration.toInt()
            progressBar.progress = initialProgress
        }
        if (shouldResume) {
            val max = progressBar.max
            activeAnimation = ObjectAnimator.ofInt(
                progressBar,
                "progress",
                initialProgress,
                max
            ).apply {
                duration = status.timeLeft
                interpolator = LinearInterpolator()
                start()
            }
        }
    }

}
