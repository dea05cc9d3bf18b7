/*
 * Draws the follow-along step timer: a ring with a seconds count whose look and position depend on
 * whether the step is an exercise or a rest. showStep restyles the ring and moves it using a
 * constraint set cloned from the view_mini_workout_timer layout. It animates the constraint change
 * with a bounds transition and the ring's text size with a 200 ms animator, then calls
 * updateCountdown to draw the starting count without ring animation. Later updateCountdown calls
 * with the elapsed time redraw the ring's progress, can animate it to the end and update the
 * number. Only Exercise and RestTimer steps change the view.
 */
package com.gartedor.fitness.ui.followAlong.timer

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.LinearInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.animation.doOnCancel
import androidx.core.animation.doOnEnd
import timer.animation.TimerRingUpdateListener
import timer.animation.TimerTextSizeUpdateListener
import app.binding.TimerViewBinding as FollowAlongTimerBinding
import app.ui.collapse.SharedIntHolder
import com.gartedor.contentful.sync.room.FollowAlongWorkout
import com.gartedor.contentful.sync.room.FollowAlongWorkout.StepType.Exercise
import com.gartedor.contentful.sync.room.FollowAlongWorkout.StepType.RestTimer
import com.gartedor.fitness.R
import androidx.core.content.res.ResourcesCompat
import androidx.transition.ChangeBounds as BoundsTransition
import androidx.transition.TransitionManager as TransitionManagerCompat

class FollowAlongTimerView : ConstraintLayout {

    /**
     * The ring animation of the current countdown; every updateCountdown call with a positive
     * total cancels it before anything new starts.
     */
    var countdownAnimator: ValueAnimator? = null
    /**
     * The text-size animation of the last showStep; its own cancel and end callbacks clear it, and
     * so does cancelStepAnimation.
     */
    private var stepAnimator: ValueAnimator? = null
    /**
     * Inflated into this layout during construction, so the child views exist before any method
     * runs.
     */
    private val binding: FollowAlongTimerBinding =
        FollowAlongTimerBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The only constructor takes an AttributeSet, as layout inflation provides.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    fun showStep(
        workoutName: String,
        duration: Long,
        stepName: String?,
        stepType: FollowAlongWorkout.StepType
    ) {
        if (stepType == RestTimer || stepType == Exercise) {
            binding.stepText.text = stepName

            // The target constraints start from the mini timer layout, not from the container's
            // current constraints; only the connections set below change them.
            val constraintTransform = ConstraintSet()
            constraintTransform.clone(
                LayoutInflater.from(context)
                    .inflate(R.layout.view_mini_workout_timer, null) as ConstraintLayout
            )

            // The ring is reset to empty before the new step's styling animates in.
            binding.timerCircle.setProgress(forward = true, progress = 0F)

            // Starts from the ring's current text size, or 1F when it has none, so consecutive
            // steps animate from the size the previous one left.
            val currentSize = binding.timerCircle.textSize ?: 1F
            val targetSize = if (stepType == Exercise) {
                R.dimen.follow_along_exercise_timer_ring_text_size
            } else {
                R.dimen.follow_along_rest_timer_ring_text_size
            }.run {
                resources.getDimension(this)
            }

            ValueAnimator.ofFloat(currentSize, targetSize).apply {
                this.duration = 200
                interpolator = LinearInterpolator()
                binding.apply {
                    // An exercise shows the ring alone: all texts cleared, transparent background,
                    // and a fixed ring size pinned to the top end corner.
                    if (stepType == Exercise) {
                        workoutNameText.text = ""
                        label.text = ""
                        stepText.text = ""
                        timerCircle.setText("")
                        container.setBackgroundColor(Color.TRANSPARENT)
                        styleTimerCircle(
                            textColour = resources.getColor(
                                R.color.gartedor_white,
                                context.theme
                            ),
                            borderColour = resources.getColor(
                                R.color.border_base,
                                context.theme
                            ),
                            backgroundColour = resources.getColor(
                                R.color.background_base,
                                context.theme
                            ),
                            borderWidth = resources.getDimensionPixelSize(R.dimen.border_size_heavy)
                        )
                        constraintTransform.constrainWidth(
                            timerCircle.id,
                            resources.getDimensionPixelSize(R.dimen.active_follow_along_timer_circle_size)
                        )
                        constraintTransform.constrainHeight(
                            timerCircle.id,
                            resources.getDimensionPixelSize(R.dimen.active_follow_along_timer_circle_size_height)
                        )
                        // The top margin is the keyline plus SharedIntHolder.sharedValue, or the
                        // keyline alone when that value is null.
                        constraintTransform.connect(
                            timerCircle.id,
                            ConstraintSet.TOP,
                            ConstraintSet.PARENT_ID,
                            ConstraintSet.TOP,
                            resources.getDimensionPixelSize(R.dimen.keyline) +
                                    (SharedIntHolder.sharedValue ?: 0)
                        )
                        constraintTransform.connect(
                            timerCircle.id,
                            ConstraintSet.END,
                            container.id,
                            ConstraintSet.END,
                            resources.getDimensionPixelSize(R.dimen.keyline)
                        )
                        // The view is not clickable during an exercise and is clickable in the
                        // rest layout below, so a click listener set on this view only receives
                        // taps during rests.
                        isClickable = false
                    } else {
                        // A rest shows the rest label, the workout name and the tap-to-skip hint,
                        // with the ring centred between label and hint on a gradient background.
                        label.text = resources.getString(R.string.rest_label)
                        workoutNameText.text = workoutName
                        stepText.text = resources.getString(R.string.rest_tap_to_skip)

                        container.setBackgroundResource(R.drawable.gradient_rectangle)
                        styleTimerCircle(
                            textColour = resources.getColor(
                                R.color.background_base,
                                context.theme
                            ),
                            borderColour = resources.getColor(
                                R.color.text_icon_accent,
                                context.theme
                            ),
                            backgroundColour = null,
                            borderWidth = resources.getDimensionPixelSize(R.dimen.border_size)
                        )
                        constraintTransform.connect(
                            timerCircle.id,
                            ConstraintSet.TOP,
                            label.id,
                            ConstraintSet.BOTTOM
                        )
                        constraintTransform.connect(
                            timerCircle.id,
                            ConstraintSet.START,
                            ConstraintSet.PARENT_ID,
                            ConstraintSet.START
                        )
                        constraintTransform.connect(
                            timerCircle.id,
                            ConstraintSet.BOTTOM,
                            stepText.id,
                            ConstraintSet.TOP
                        )
                        constraintTransform.connect(
                            timerCircle.id,
                            ConstraintSet.END,
                            ConstraintSet.PARENT_ID,
                            ConstraintSet.END
                        )
                        isClickable = true
                    }

                    // Must come before applyTo so the constraint change animates as a bounds
                    // change instead of jumping.
                    TransitionManagerCompat.beginDelayedTransition(
                        container,
                        BoundsTransition().apply { interpolator = LinearInterpolator() })
                    constraintTransform.applyTo(container)

                    doOnCancel { stepAnimator = null }

                    addUpdateListener(TimerTextSizeUpdateListener(binding))

                    doOnEnd { stepAnimator = null }

                    start()
                }

                // The previous animator is cancelled before this one is stored: its cancel and end
                // callbacks set stepAnimator to null, so cancelling after the assignment would
                // drop the reference to the new animator.
                stepAnimator?.cancel()
                stepAnimator = this
            }

            // Draws the starting count with animateRing false, so no ring animator starts yet.
            updateCountdown(1, duration, stepType, false)
        } else {
            stepType.toString()
        }
    }

    /**
     * The perform screen calls this before each step is shown, so an unfinished size animation
     * from the previous step stops where it is.
     */
    fun cancelStepAnimation() {
        stepAnimator?.cancel()
        stepAnimator = null
    }

    @SuppressLint("SetTextI18n")
    fun updateCountdown(
        elapsed: Long,
        total: Long,
        stepType: FollowAlongWorkout.StepType,
        animateRing: Boolean = true
    ) {
        if (stepType == RestTimer || stepType == Exercise) {
            // A zero or negative total leaves the ring and text as they were.
            if (total > 0) {
                // Cancel and reset existing animator
                countdownAnimator?.cancel()
                countdownAnimator = null

                // Fraction of the step already elapsed: 3000 of 12000 ms gives 0.25.
                val progress = elapsed / (1F * total)
                binding.timerCircle.setProgress(forward = false, progress = progress)

                // Start a new animator if not yet complete
                val millisLeft = total - elapsed
                // The ring animates from the current fraction to 1 over exactly the time left, so
                // it fills as the step ends; with elapsed 0 or no time left only the static ring
                // is drawn.
                if (animateRing && millisLeft > 0 && elapsed > 0) {
                    countdownAnimator = ValueAnimator.ofFloat(progress, 1F).apply {
                        duration = millisLeft
                        interpolator = LinearInterpolator()

                        start()

                        addUpdateListener(TimerRingUpdateListener(binding))
                    }
                }

                // Highest multiple of 5 seconds below the total, with a 500ms tolerance
                var multipleOf5 = 5000L
                var closestMultipleOf5 = 0L
                // For total 12000 the loop stops with multipleOf5 at 15000 and closestMultipleOf5
                // at 10000; for 29600 it ends at 30000, since 29600 is more than 29500.
                while (total > multipleOf5 - 500) {
                    multipleOf5 += 5000
                    closestMultipleOf5 = multipleOf5 - 5000
                }

                // Totals of 4500 ms or less never enter the loop, so the whole total is used: 3000
                // stays 3000.
                if (closestMultipleOf5 == 0L) {
                    closestMultipleOf5 = total
                }

                // The part of the total beyond the multiple, 2000 for 12000. While elapsed is
                // within it, the count holds at the multiple; after that it shows the whole
                // seconds left plus one.
                val millisUntilNextMultipleOf5 = total - closestMultipleOf5

                val time = minOf(closestMultipleOf5, millisLeft) / 1000
                // For 12000: elapsed 1 and 2000 both show 10, 2500 shows 9 + 1 = 10, 3500 shows 8
                // + 1 = 9, and elapsed 12000 shows 0 + 1 = 1.
                val displaySeconds = if (elapsed > millisUntilNextMultipleOf5) {
                    time + 1
                } else {
                    time
                }

                binding.timerCircle.setText(displaySeconds.toString())

                // Once the count is down to 1, a rest's label switches to the skipping text; an
                // exercise's label is not touched.
                if (displaySeconds <= 1 && stepType == RestTimer) {
                    binding.label.text = resources.getString(R.string.rest_skipping)
                }
            }
        }
    }

    fun styleTimerCircle(
        textColour: Int,
        borderColour: Int,
        backgroundColour: Int?,
        borderWidth: Int
    ) {
        binding.timerCircle.setBackgroundColour(backgroundColour)
        binding.timerCircle.setTextColour(textColour)
        binding.timerCircle.setBorderColour(borderColour)
        binding.timerCircle.setBorderWidth(borderWidth)
        // If the font cannot be loaded, the method returns here after colours and border are
        // already applied, so only the font stays unchanged.
        binding.timerCircle.setTextStyle(
            ResourcesCompat.getFont(binding.timerCircle.context, R.font.generatormobileheavybold) ?: return)
    }
}
