/*
 * Single-field input for a repetition count, bound to an editor found in its own layout once
 * inflation finishes. onFinishInflate wires the editor's filter, its Done-key action and its text
 * watcher. configure later fills the hint and text while a flag keeps those writes from being
 * reported. User edits reach the listener as onValueChanged, and Done reaches it as onSubmitValue
 * once the field has text or a hint. Focus requests on the view are passed to the editor.
 */
package com.gartedor.fitness.ui.perform.view

import android.content.Context
import android.graphics.Rect
import android.text.InputFilter
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.EditTextBinding
import extensions.onTextChanged
import app.ui.collapse.MaxValueInputFilter
import core.utils.disableActionModes
import views.ViewLookup

class RepsInputView : ConstraintLayout, ExerciseInputView {
    override var listener: ExerciseInputViewListener? = null
    /**
     * Null until onFinishInflate binds the editor; the !! in binding makes any earlier access
     * throw.
     */
    private var _binding: EditTextBinding? = null
    val binding: EditTextBinding
        get() = _binding!!
    private val repsValueEditor: EditText
        get() = binding.inputView
    /**
     * True only while configure writes hint and text, so the text watcher skips those programmatic
     * changes.
     */
    private var internallyUpdatingText = false
    /**
     * Returns true to consume Done only when it submits. Any other action, or an empty field with
     * no hint, returns false and leaves the default handling in place.
     */
    private val editActionListener =
        TextView.OnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE && areAllFieldsPopulated()) {
                listener?.onSubmitValue()
                true
            } else {
                false
            }
        }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    public override fun onFinishInflate() {
        super.onFinishInflate()
        // The title view is only checked for presence; the value editor is bound
        var missingId = 2131362425
        if ((ViewLookup.findChildView(2131362425, this) as TextView?) != null) {
            missingId = 2131362426
            val valueEditor = ViewLookup.findChildView(2131362426, this) as EditText?
            if (valueEditor != null) {
                _binding = EditTextBinding(valueEditor)

                repsValueEditor.filters = arrayOf<InputFilter>(MaxValueInputFilter())
                repsValueEditor.setOnEditorActionListener(editActionListener)

                onTextChanged(repsValueEditor) {
                    if (!internallyUpdatingText) {
                        listener?.onValueChanged()
                    }
                }
                return
            }
        }
        val resourceName = resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    fun configure(
        repsValue: String,
        repsHint: String
    ) {
        internallyUpdatingText = true

        with(repsValueEditor) {
            hint = repsHint
            setText(repsValue)
            // Places the cursor after the configured text.
            setSelection(text.length)
        }

        repsValueEditor.disableActionModes()

        internallyUpdatingText = false
    }

    private fun areAllFieldsPopulated(): Boolean {
        // An empty editor still counts when it shows a hint: text "" with hint "12" gives true,
        // while text "" with no hint gives false.
        return repsValueEditor.text.isNotEmpty() || !repsValueEditor.hint.isNullOrEmpty()
    }

    fun requestEditorFocus() {
        repsValueEditor.requestFocus()
    }

    /**
     * The editor's text-changed step: reports a user change unless configure is writing the text.
     */
    fun notifyValueChanged(text: String) {
        if (!internallyUpdatingText) {
            listener?.onValueChanged()
        }
    }

    val repsText: CharSequence
        get() {
            return repsValueEditor.getText()
        }

    /**
     * Sends focus straight to the editor, so focusing this layout puts the cursor in the field.
     */
    public override fun requestFocus(direction: Int, previouslyFocusedRect: Rect?): Boolean {
        return repsValueEditor.requestFocus(direction, previouslyFocusedRect)
    }

    val repsHint: CharSequence
        get() {
            return repsValueEditor.getHint()
        }
}
