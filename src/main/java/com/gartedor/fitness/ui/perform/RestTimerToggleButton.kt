/*
 * Shows a rest-timer toggle whose icon and label come from resource ids passed to setButtonText.
 * Each change of selection swaps the label between the on and off strings and copies the selected
 * state onto the text view. Child views are bound in onFinishInflate, so text updates need
 * inflation to have finished.
 */
package com.gartedor.fitness.ui.perform

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.RestTimerBinding

class RestTimerToggleButton : ConstraintLayout
{
	private var _binding: RestTimerBinding? = null
	// String resource ids; both stay 0 until setButtonText runs.
	private var onText: Int = 0
	private var offText: Int = 0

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

	private fun init()
	{
	}

	private fun updateText()
	{
		if (isSelected)
			binding.timeView.setText(onText)
		else
			binding.timeView.setText(offText)

		binding.timeView.isSelected = isSelected
	}

	// Throws until onFinishInflate has bound the child views.
	val binding get() = _binding!!

	override fun onFinishInflate()
	{
		super.onFinishInflate()
		_binding = RestTimerBinding.bind(this)
	}

	fun setButtonText(on: Int, off: Int, imageRes: Int)
	{
		binding.iconView.setImageResource(imageRes)
		offText = off
		onText = on
		updateText()
	}

	override fun setSelected(selected: Boolean)
	{
		super.setSelected(selected)
		updateText()
	}
}
