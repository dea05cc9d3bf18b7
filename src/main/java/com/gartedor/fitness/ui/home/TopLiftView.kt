/*
 * Shows one lift's weight as an editable number over a TopLiftBackgroundView. setWeightInKg fills
 * the field, and the listeners wired in init handle the user's taps, focus and editor actions.
 * finishEditing ends an edit, parses the typed text and reports any change through onValueUpdated.
 * weightUnit picks the formatter used both to display weights and to parse input, so it should be
 * set before setWeightInKg.
 */
package com.gartedor.fitness.ui.home

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.LinearInterpolator
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import app.binding.TopLiftBinding
import com.gartedor.fitness.R
import app.topLift.listeners.ColorUpdateListener
import app.topLift.listeners.TopLiftClickListener
import app.topLift.listeners.TopLiftEditorActionListener
import app.topLift.listeners.TopLiftFocusListener
import app.goal.WeightUnit
import units.toCode
import viewutil.ViewLookup
import app.weight.WeightFormatter
import app.ui.collapse.DecimalInputFilter

class TopLiftView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    /**
     * The setter is private. finishEditing clears the flag, and it reports a value only while the
     * flag is true.
     */
    var editing = false
        private set

    var onValueUpdated: ((Double) -> Unit)? = null
    var onEditingStateChanged: ((Boolean) -> Unit)? = null

    var weightUnit = WeightUnit.Imperial
        set(value) {
            field = value
            // The formatter is rebuilt so that later formatting and parsing use the new unit. Text
            // already in the field is not reformatted.
            weightConverter = WeightFormatter(weightUnit)
        }
    private var weightConverter = WeightFormatter(weightUnit)

    /**
     * Holds the text last set by setWeightInKg. finishEditing compares against it, so a field left
     * unchanged reports nothing.
     */
    private var initialText = ""

    private val _binding: TopLiftBinding?
    val binding: TopLiftBinding
        get() = _binding!!

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.view_top_lift, this, false)
        addView(view)

        // Each required child is looked up by id. A missing one fails construction with a
        // NullPointerException naming the resource.
        val titleText = ViewLookup.findById(R.id.title_text, view) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.title_text)))
        val subtitleText = ViewLookup.findById(R.id.subtitle_text, view) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.subtitle_text)))
        val searchInput = ViewLookup.findById(R.id.search_input, view) as EditText?
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.search_input)))
        val topLiftBackground = ViewLookup.findById(R.id.top_lift_background, view) as TopLiftBackgroundView?
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.top_lift_background)))
        _binding = TopLiftBinding(titleText, subtitleText, searchInput, topLiftBackground)

        // The title comes from the EditModeView titleText attribute, and the typed array is
        // recycled right after it is read.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.EditModeView, 0, 0)

        binding.titleText.text = typedArray.getString(R.styleable.EditModeView_titleText)
        typedArray.recycle()

        // Puts the field into its non-editing state. Because editing is false here, no value is
        // reported, and onEditingStateChanged is still null, so that call is skipped.
        finishEditing()

        val focusChangeListener = TopLiftFocusListener(this, binding)
        binding.searchInput.onFocusChangeListener = focusChangeListener

        val clickListener = TopLiftClickListener(this)

        binding.searchInput.apply {
            setOnClickListener(clickListener)
            filters = arrayOf(DecimalInputFilter())
            setOnEditorActionListener(TopLiftEditorActionListener(this@TopLiftView))
        }
    }

    fun setWeightInKg(weightInKg: Double?) {
        binding.subtitleText.text = weightUnit.toCode()

        // A null weight gives empty text, which leaves the "-" hint visible.
        val text = weightInKg?.let { weightConverter.formatWeight(it) }.orEmpty()
        initialText = text

        binding.searchInput.apply {
            hint = "-"
            setText(text, TextView.BufferType.EDITABLE)
        }
    }

    fun finishEditing() {
        val text = binding.searchInput.text.toString()
        // Reports only during an edit and only if the text differs from initialText. For example,
        // an initial "80" changed to "82.5" is parsed by the current unit's formatter and passed
        // to onValueUpdated.
        if (editing && initialText != text) {
            val textValue = weightConverter.parseWeight(text)
            onValueUpdated?.invoke(textValue)
        }
        editing = false
        binding.subtitleText.isActivated = false

        binding.searchInput.apply {
            isActivated = false
            // The field stops taking clicks and focus, so it can't be typed into in this state.
            isClickable = false
            isFocusable = false
            isFocusableInTouchMode = false
        }

        // Fades the fill from its current colour to the base colour over 400 ms at a constant
        // rate. Each animated frame goes to ColorUpdateListener together with the background view.
        val animator = ValueAnimator.ofArgb(binding.topLiftView.fillColour, binding.topLiftView.baseColour)
        animator.duration = 400.toLong()
        animator.interpolator = LinearInterpolator()
        animator.addUpdateListener(ColorUpdateListener(binding.topLiftView))
        animator.start()

        onEditingStateChanged?.invoke(false)
    }
}
