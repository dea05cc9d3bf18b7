/*
 * Draws one set or exercise indicator with three texts, a divider and a background, styled for
 * active, completed and incomplete states. configure and setComplete only store values; the view
 * is redrawn by setIsActive. setIsActive either applies colours and alphas at once or runs four
 * animators from the previous state to the new one. Running animators are tracked in a shared
 * list, which drops each animator when it ends and is emptied before any immediate update.
 */
package com.gartedor.fitness.ui.perform

import android.animation.Animator
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import com.gartedor.fitness.R
import app.binding.ThreeTextViewBinding

class SetIndicatorView : FrameLayout
{
	// Set in init from the inflated set_indicator layout, so binding can be used right after
	// construction.
	private var _binding: ThreeTextViewBinding? = null

	constructor(context: Context) : super(context)
	{
		init()
	}

	constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
	{
		init()
	}

	constructor(context: Context, attrs: AttributeSet, defStyle: Int) :
		super(context, attrs, defStyle)
	{
		init()
	}

	val binding get() = _binding!!

	var isActive = false
		private set

	private fun backgroundColour(isActive: Boolean): Int
	{
		return if (isActive) highlightColour else bgColour
	}

	private val activeAnimators = mutableListOf<ValueAnimator>()
	private fun cancelAllAnimators()
	{
		// Cancelling an animator can fire onAnimationEnd, which removes it from activeAnimators.
		// The loop therefore walks a copy, so it never changes the list it is iterating.
		activeAnimators.toList().forEach { it.cancel() }
		activeAnimators.clear()
	}

	// highlightColour is both the active background and the divider colour for a completed,
	// inactive set.
	private val highlightColour =
		context.getResources().getColor(R.color.set_indicator_active_bg, null)
	private val bgColour = context.getResources().getColor(R.color.colorSurface, null)
	private val incompleteIndicatorColour =
		context.getResources().getColor(R.color.set_indicator_incomplete, null)

	private val animationDuration = 500L
	private val animationShortDuration = 200L

	private val animListener = object : Animator.AnimatorListener
	{
		override fun onAnimationStart(animation: Animator) = Unit
		override fun onAnimationEnd(animation: Animator)
		{
			activeAnimators.remove(animation)
		}

		override fun onAnimationCancel(animation: Animator) = Unit
		override fun onAnimationRepeat(animation: Animator) = Unit
	}

	private fun colourAnimator(from: Int, to: Int): ValueAnimator
	{
		return ValueAnimator.ofArgb(from, to).apply {
			duration = this@SetIndicatorView.animationDuration
			interpolator = LinearInterpolator()
			addListener(animListener)

			activeAnimators.add(this)
		}
	}

	var isComplete = true
		private set

	private fun completionColour(isComplete: Boolean, isActive: Boolean): Int
	{
		// 0 is a fully transparent ARGB value, which hides the divider while the set is active.
		return if (isActive) 0
		else
			(if (isComplete) highlightColour else incompleteIndicatorColour)
	}

	// Each end is 1 or 0; when the shown state does not change, the animator runs between equal
	// values.
	private fun fadeAnimator(wasShown: Boolean, isShown: Boolean) =
		ValueAnimator.ofFloat(if (wasShown) 1f else 0f, if (isShown) 1f else 0f).apply {
			duration = animationShortDuration
			interpolator = LinearInterpolator()
			addListener(animListener)

			activeAnimators.add(this)
		}

	// True only for a completed set that is not the current one; the checkmark and the second text
	// are shown then.
	private val showCompletedTextView get() = isComplete && !isActive

	private fun textColor(isActive: Boolean) =
		if (isActive) Color.WHITE else Color.BLACK

	private fun textColourAnim(from: Boolean, to: Boolean): ValueAnimator
	{
		val evaluator = ArgbEvaluator()
		// No interpolator is set, so this uses the ValueAnimator default, unlike the linear colour
		// and fade animators.
		return ValueAnimator.ofObject(evaluator, textColor(from), textColor(to)).apply {
			duration = this@SetIndicatorView.animationShortDuration

			addListener(animListener)
			activeAnimators.add(this)
		}
	}

	var isSingleExercise = true
		private set(it) { field = it }
	var exerciseSet: ExerciseSet = ExerciseSet(0, 0)
		private set(it) { field = it }
	// Stores values only; the labels change on the next setIsActive call.
	fun configure(exerciseSet: ExerciseSet, isSingleExercise: Boolean)
	{
		this.exerciseSet = exerciseSet
		this.isSingleExercise = isSingleExercise
	}

	fun setComplete(isComplete: Boolean)
	{
		this.isComplete = isComplete
	}

	fun setIsActive(active: Boolean, complete: Boolean, animate: Boolean)
	{
		// The previous state is captured before it is overwritten, so the animators can start from
		// it.
		val wasActive = this.isActive
		val wasComplete = this.isComplete
		val wasShowCompleted = showCompletedTextView

		this.isActive = active
		this.isComplete = complete

		// A single exercise is numbered by set index, otherwise by step index, and both are
		// 1-based: index 2 gives "Set 3".
		val indexNumber = if (isSingleExercise) exerciseSet.index + 1 else exerciseSet.stepIndex + 1
		if (isSingleExercise)
		{
			binding.firstText.text = "Set"
			binding.secondText.text = "Set $indexNumber"
		}
		else
		{
			binding.firstText.text = "Exercise"
			binding.secondText.text = "EX $indexNumber"
		}

		if (this.isComplete && !this.isActive)
		{
			// A one-character string whose single space is drawn as the check drawable, through an
			// ImageSpan over the range 0 to 1.
			val check = SpannableString(" ")
			check.setSpan(ImageSpan(context, R.drawable.ic_check_size_24, DynamicDrawableSpan.ALIGN_BOTTOM), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

			binding.thirdText.text = check
		}
		else
			binding.thirdText.text = indexNumber.toString()

		if (animate)
		{
			colourAnimator(backgroundColour(wasActive), backgroundColour(this.isActive)).apply {
				addUpdateListener { binding.rootLayout.setBackgroundColor(it.animatedValue as Int) }
				start()
			}

			colourAnimator(completionColour(wasComplete, wasActive), completionColour(this.isComplete, this.isActive)).apply {
				addUpdateListener {
					binding.divider.setBackgroundColor(it.animatedValue as Int)
				}
				start()
			}

			fadeAnimator(wasShowCompleted, showCompletedTextView).apply {
				addUpdateListener {
					// The two labels cross-fade. Going from not shown to shown, the value rises
					// from 0 to 1, so firstText fades out while secondText fades in.
					binding.firstText.alpha = 1f - (it.animatedValue as Float)
					binding.secondText.alpha = it.animatedValue as Float
				}
				start()
			}

			textColourAnim(wasActive, this.isActive).apply {
				addUpdateListener {
					binding.firstText.setTextColor(it.animatedValue as Int)
					binding.thirdText.setTextColor(it.animatedValue as Int)
				}
				start()
			}
		}
		else
		{
			// Stops pending animations so their update listeners cannot overwrite the values set
			// below.
			cancelAllAnimators()
			binding.rootLayout.setBackgroundColor(backgroundColour(this.isActive))
			binding.divider.setBackgroundColor(completionColour(this.isComplete, this.isActive))
			binding.firstText.setTextColor(textColor(this.isActive))
			binding.thirdText.setTextColor(textColor(this.isActive))

			if (showCompletedTextView)
			{
				binding.firstText.alpha = 0f
				binding.secondText.alpha = 1f
			}
			else
			{
				binding.firstText.alpha = 1f
				binding.secondText.alpha = 0f
			}
		}
	}

	private fun init()
	{
		// Inflated without attaching and then added explicitly, so contentView is the inflated
		// root that the binding wraps.
		val contentView = LayoutInflater.from(context).inflate(R.layout.set_indicator, this, false)
		addView(contentView)
		_binding = ThreeTextViewBinding.bind(contentView)
	}
}
