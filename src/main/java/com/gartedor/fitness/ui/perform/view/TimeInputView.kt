/*
 * Duration input built from two number pickers, one for minutes and one for seconds, each limited
 * to 0–59. onFinishInflate binds the pickers, sets their ranges and a one-minute default, then
 * clears the user-entry flag so the default does not count. Each picker change marks the value as
 * user-entered and reports the new total, first to onDurationChanged and then to the listener.
 */
package com.gartedor.fitness.ui.perform.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.widget.NumberPicker
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.TimeInputBinding
import extensions.onFocusRequested

class TimeInputView : ConstraintLayout, ExerciseInputView {
    override var listener: ExerciseInputViewListener? = null
    /**
     * Receives the combined total in seconds after every picker change; the owner replaces it to
     * observe changes.
     */
    var onDurationChanged: (Int) -> Unit = { seconds ->
        // Does nothing by default
    }
    /**
     * setDurationInSeconds also sets this, so a value set in code counts as entered too; only the
     * reset in onFinishInflate makes it false.
     */
    var hasUserEnterValue: Boolean = false
        private set
    /**
     * Null until onFinishInflate binds it; the !! in binding throws on any earlier access.
     */
    private var _binding: TimeInputBinding? = null
    val binding: TimeInputBinding
        get() = _binding!!

    private val secondsPicker: NumberPicker
        get() = binding.minutesPicker

    private val minsPicker: NumberPicker
        get() = binding.hoursPicker

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    /**
     * Splits seconds across the two pickers: 125 gives 2 minutes and 5 seconds. Because each
     * picker tops out at 59, durations above 3599 seconds cannot be shown.
     */
    fun setDurationInSeconds(seconds: Int) {
        hasUserEnterValue = true
        minsPicker.value = seconds / 60
        secondsPicker.value = seconds % 60
    }

    /**
     * Recombines the pickers, e.g. 2 and 5 give 125.
     */
    val durationInSeconds: Int
        get() = minsPicker.value * 60 + secondsPicker.value

    public override fun onFinishInflate() {
        super.onFinishInflate()
        _binding = TimeInputBinding.bind(this)
        // Ranges are set before the default so that 60 seconds (1 and 0) falls inside them.
        minsPicker.minValue = 0
        minsPicker.maxValue = 59
        secondsPicker.minValue = 0
        secondsPicker.maxValue = 59
        setDurationInSeconds(60)
        hasUserEnterValue = false

        // For example, moving seconds to 30 while minutes show 1 reports 90.
        secondsPicker.setOnValueChangedListener { picker, oldVal, newVal ->
            hasUserEnterValue = true
            onDurationChanged(durationInSeconds)
            listener?.onValueChanged()
        }
        minsPicker.setOnValueChangedListener { picker, oldVal, newVal ->
            hasUserEnterValue = true
            onDurationChanged(durationInSeconds)
            listener?.onValueChanged()
        }
    }

    /**
     * Hands the request to onFocusRequested and always reports it as handled, without calling
     * requestFocus on either picker.
     */
    public override fun requestFocus(direction: Int, previouslyFocusedRect: Rect?): Boolean {
        onFocusRequested(context, this)
        return true
    }
}
