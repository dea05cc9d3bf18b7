/*
 * Paired input for a repetition count and a weight, with a label for the weight unit, all bound
 * from child views once inflation finishes. onFinishInflate checks five child views and binds
 * three of them. It gives both editors input filters, focus listeners, one shared text callback
 * and one shared editor-action listener. configure fills both editors and the unit label while a
 * flag keeps those writes from being reported. User edits in either editor reach the listener as
 * onValueChanged, and the Next action from the weight editor reaches it as onSubmitValue once both
 * fields have text or a hint.
 */
package com.gartedor.fitness.ui.perform.view

import android.content.Context
import android.graphics.Rect
import android.text.InputFilter
import android.util.AttributeSet
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.EditTextPairBinding
import extensions.onFocusGained
import extensions.onTextChanged
import app.ui.collapse.DecimalInputFilter
import app.ui.collapse.MaxValueInputFilter
import core.utils.disableActionModes
import views.ViewLookup

class WeightInputView : ConstraintLayout, ExerciseInputView {
    override var listener: ExerciseInputViewListener? = null
    /**
     * Null until onFinishInflate binds the views; the !! in binding makes any earlier access
     * throw.
     */
    private var _binding: EditTextPairBinding? = null
    val binding: EditTextPairBinding
        get() = _binding!!
    private val repsValueEditor: EditText
        get() = binding.inputOne
    private val weightValueEditor: EditText
        get() = binding.inputTwo
    private val weightUnitView: TextView
        get() = binding.labelView
    /**
     * True only while configure writes hints and text, so the shared text callback ignores those
     * changes.
     */
    private var internallyUpdatingText = false
    /**
     * Shared by both editors, so it checks the source. Next submits only from the weight editor
     * and only when both fields count as populated. Next from the reps editor returns false and
     * falls through to the default handling.
     */
    private val editActionListener =
        TextView.OnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_NEXT && v == weightValueEditor && areAllFieldsPopulated()) {
                listener?.onSubmitValue()
                true
            } else {
                false
            }
        }

    /**
     * Holds a helper that applies the same flag check to a view passed in from outside;
     * onFinishInflate builds its own callback with the same rule.
     */
    companion object {
        /**
         * The editors' text-changed step: reports a user change unless configure is writing the
         * text.
         */
        fun notifyValueChanged(view: WeightInputView, text: String?) {
            if (!view.internallyUpdatingText) {
                view.listener?.onValueChanged()
            }
        }
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    public override fun onFinishInflate() {
        super.onFinishInflate()
        // The title views are only checked for presence; the rest are bound
        var missingId = 2131362425
        if ((ViewLookup.findChildView(2131362425, this) as TextView?) != null) {
            missingId = 2131362426
            val repsEditor = ViewLookup.findChildView(2131362426, this) as EditText?
            if (repsEditor != null) {
                missingId = 2131362428
                val unitView = ViewLookup.findChildView(2131362428, this) as TextView?
                if (unitView != null) {
                    missingId = 2131362429
                    val weightEditor = ViewLookup.findChildView(2131362429, this) as EditText?
                    if (weightEditor != null) {
                        missingId = 2131362449
                        if ((ViewLookup.findChildView(2131362449, this) as TextView?) != null) {
                            _binding = EditTextPairBinding(repsEditor, unitView, weightEditor)

                            // Each editor gets its own filter type: the decimal filter for weight
                            // and the max-value filter for reps.
                            weightValueEditor.filters = arrayOf<InputFilter>(DecimalInputFilter())
                            repsValueEditor.filters = arrayOf<InputFilter>(MaxValueInputFilter())

                            // Both editors call onFocusGained only when focus arrives, never when
                            // it leaves.
                            repsValueEditor.onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
                                if (hasFocus) {
                                    onFocusGained(view)
                                }
                            }
                            weightValueEditor.onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
                                if (hasFocus) {
                                    onFocusGained(view)
                                }
                            }

                            // One callback serves both editors; it ignores the text argument,
                            // because the listener is only told that something changed.
                            val valueChangedCallback: (String) -> Unit = { _ ->
                                if (!internallyUpdatingText) {
                                    listener?.onValueChanged()
                                }
                            }
                            onTextChanged(weightValueEditor, valueChangedCallback)
                            onTextChanged(repsValueEditor, valueChangedCallback)

                            weightValueEditor.setOnEditorActionListener(editActionListener)
                            repsValueEditor.setOnEditorActionListener(editActionListener)
                            return
                        }
                    }
                }
            }
        }
        val resourceName = resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    fun configure(
        repsValue: String,
        repsHint: String,
        weightValue: String,
        weightHint: String,
        unit: String
    ) {
        // Raised for the whole fill, so that each setText, which triggers the text callbacks, is
        // not reported as a user edit.
        internallyUpdatingText = true

        with(repsValueEditor) {
            hint = repsHint
            setText(repsValue)
            // Places the cursor after the configured text.
            setSelection(text.length)
        }
        repsValueEditor.disableActionModes()

        with(weightValueEditor) {
            hint = weightHint
            setText(weightValue)
            setSelection(text.length)
        }
        weightValueEditor.disableActionModes()

        weightUnitView.setText(unit)

        internallyUpdatingText = false
    }

    private fun areAllFieldsPopulated(): Boolean {
        // Both fields must count. Reps "8" with weight text "" and hint "" gives false, while the
        // same weight field with hint "40" gives true.
        return hasValue(weightValueEditor) && hasValue(repsValueEditor)
    }

    // A field counts as populated when it has text or a non-empty hint
    private fun hasValue(v: EditText): Boolean {
        return v.text.isNotEmpty() || !v.hint.isNullOrEmpty()
    }

    /**
     * true focuses the weight editor and false the reps editor.
     */
    fun requestEditorFocus(weight: Boolean) {
        if (weight) {
            weightValueEditor.requestFocus()
        } else {
            repsValueEditor.requestFocus()
        }
    }

    val repsText: CharSequence
        get() {
            return repsValueEditor.getText()
        }

    /**
     * Focus on the view as a whole lands in the reps editor.
     */
    public override fun requestFocus(direction: Int, previouslyFocusedRect: Rect?): Boolean {
        return repsValueEditor.requestFocus(direction, previouslyFocusedRect)
    }

    val weightText: CharSequence
        get() {
            return weightValueEditor.getText()
        }

    val repsHint: CharSequence
        get() {
            return repsValueEditor.getHint()
        }

    val weightHint: CharSequence
        get() {
            return weightValueEditor.getHint()
        }
}
