/*
 * Keeps a vertical list of input rows for an exercise step's per-set targets, one row per set,
 * shaped by the step's type: reps only, reps plus weight, or a tapped duration field.
 * setNumberOfRowsRequired is the entry point. It grows the list by taking rows from a recycle pool
 * or inflating new ones, and binds each new row from activeEditor's targets. It then hides and
 * pools surplus rows and renumbers the rest. A type change discards every row and the pool, since
 * each row class serves one type.
 */
package com.gartedor.fitness.ui.custom.edit

import binding.ExerciseSetInputBinding
import app.ui.callbacks.EditorClickListener
import app.ui.callbacks.EditorFocusListener
import app.ui.callbacks.ExerciseTargetsSaver
import app.ui.callbacks.IgnoringConsumer
import app.ui.callbacks.RepsAndWeightTargets
import app.ui.callbacks.RepsTargets
import app.ui.callbacks.SetRepsCallback
import app.ui.callbacks.SetTargetsCallback
import app.ui.callbacks.SetTargetsClickListener
import app.ui.callbacks.Targets
import app.ui.callbacks.TargetsOrLinkAction
import app.ui.callbacks.FocusCommitListener as WeightFocusListener
import app.ui.callbacks.FocusSubmitListener as WeightRepsFocusListener
import app.ui.callbacks.WeightTargets
import app.ui.collapse.DecimalInputFilter
import ui.helpers.ViewInflater
import app.ui.listeners2.SwitchCallbackFunction
import app.weight.WeightFormatter
import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.gartedor.fitness.R
import com.gartedor.fitness.common.model.ExerciseType
import com.gartedor.fitness.common.model.MutableCustomExerciseStep
import com.gartedor.fitness.ui.perform.viewModel.RepsInputHelper
import com.gartedor.fitness.ui.progress.WorkoutSummaryFormatter

class ExerciseSetTargetsEditorView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    /**
     * Must be set before the first weight-type row is built, since getOrCreatedRow passes it to
     * each WeightSetRow.
     */
    lateinit var formatter: WeightFormatter
    /**
     * Must be set before setNumberOfRowsRequired runs; its type picks the row class, and its
     * per-index targets fill new rows.
     */
    lateinit var activeEditor: MutableCustomExerciseStep
    var listener: SetRowListener? = null
    /**
     * Handed to a TimeSetRow only when that row is inflated; a recycled time row keeps the helper
     * it got then.
     */
    var inputHelper: SetRepsCallback? = null

    /**
     * Hidden rows whose views stay attached with GONE visibility, reused from the front. Example:
     * shrinking [A, B, C] to one row pools C then B, so C is reused first.
     */
    val recycledRows = ArrayList<SetRow>()
    var activeRows: ArrayList<SetRow> = ArrayList()
    /**
     * Type the current rows were built for; compared with activeEditor.type to detect when every
     * row must be rebuilt.
     */
    private var exerciseType = ExerciseType.Weight

    // Reuses a recycled row when one is available, otherwise inflates a new one for the current type
    private fun getOrCreatedRow(): SetRow {
        val row = recycledRows
            .firstOrNull()
            ?.apply {
                // Wipes the text, hints and stored values left from the row's earlier set before
                // it is shown again.
                clear()

                rowView.visibility = View.VISIBLE

                recycledRows.removeAt(0)
                // The view is detached here and re-added below, so it lands after the visible rows
                // instead of at its old slot among hidden ones.
                removeView(rowView)
            }
            ?: when (exerciseType) {
                ExerciseType.Reps -> ExerciseSetInputBinding.inflate(LayoutInflater.from(context), this)
                    .let { RepsSetRow(it) }
                ExerciseType.Weight -> ExerciseSetInputBinding.inflate(LayoutInflater.from(context), this)
                    .let { WeightSetRow(it, formatter) }
                ExerciseType.Time -> ExerciseSetInputBinding.inflate(LayoutInflater.from(context), this)
                    .let { TimeSetRow(it).apply { inputHelper = this@ExerciseSetTargetsEditorView.inputHelper } }
            }
            .apply {
                // Listeners are attached on every reuse as well as on creation, each built around
                // this row and this view.
                deleteButton.setOnClickListener(SetTargetsClickListener(this, this@ExerciseSetTargetsEditorView))

                onTargetChanged = SetTargetsCallback(this, this@ExerciseSetTargetsEditorView)
            }

        // Every row gets full width and the fixed step_editor_height.
        addView(
            row.rowView,
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                resources.getDimensionPixelSize(R.dimen.step_editor_height)
            )
        )

        return row
    }

    fun renumberRows() {
        activeRows
            .forEachIndexed { index, row ->
                row.setPosition(index)
            }
    }

    fun setNumberOfRowsRequired(count: Int) {
        // On a type change, both active and pooled rows are removed from the layout and dropped,
        // so the loop below builds every row fresh.
        if (exerciseType != activeEditor.type) {
            exerciseType = activeEditor.type

            activeRows.forEach {
                removeView(it.rowView)
            }
            recycledRows.forEach {
                removeView(it.rowView)
            }

            activeRows.clear()
            recycledRows.clear()
        }

        while (activeRows.size < count) {
            // The new row's index is the set index whose targets it will show.
            val index = activeRows.size

            val row = getOrCreatedRow()

            activeRows.add(row)

            row.bind(
                when (activeEditor.type) {
                    // Only the min of the reps target fills the field, and a missing target leaves
                    // it empty.
                    ExerciseType.Reps -> RepsTargets(
                        reps =
                        activeEditor
                            .repsTarget(index)
                            ?.min
                    )
                    ExerciseType.Weight -> RepsAndWeightTargets(
                        reps =
                        activeEditor
                            .repsTarget(index)
                            ?.min,
                        weight = activeEditor.weightTarget(index)
                    )
                    // Time rows carry the duration in the weight slot of WeightTargets;
                    // TimeSetRow.bind reads it back as whole seconds.
                    ExerciseType.Time -> WeightTargets(
                        weight = activeEditor.timeTarget(index)
                    )
                }
            )
        }

        // Surplus rows are taken from the end, hidden and pooled rather than removed, so their
        // views stay in the layout.
        while (activeRows.size > count) {
            val last = activeRows.size - 1
            val row = activeRows[last]

            activeRows.removeAt(last)

            row.rowView.visibility = View.GONE
            recycledRows.add(row)
        }

        // Needed because every bind resets position to FIRST_INDEX. Example: growing from one row
        // to three leaves positions 0, 0, 0 until this makes them 0, 1, 2, labelled 1, 2, 3.
        renumberRows()
    }

    abstract class SetRow(binding: ExerciseSetInputBinding) {
        val setNumberLabel: TextView = binding.itemSetNumber
        val deleteButton: ImageButton = binding.itemDelete
        val rowView: ConstraintLayout = binding.root

        /**
         * Starts as a consumer that ignores input; getOrCreatedRow replaces it with a callback
         * tied to this row and the editor view.
         */
        var onTargetChanged: (StepSetTarget) -> Unit = IgnoringConsumer()

        var position: Int = 0
            private set

        abstract fun bind(target: Targets)
        abstract fun copyHintFrom(prev: SetRow)
        abstract fun clear()

        fun setPosition(pos: Int) {
            position = pos

            setNumberLabel.text = "${position + 1}"
            // The first set has no delete button; INVISIBLE rather than GONE keeps its space in
            // the row layout.
            deleteButton.visibility = if (position == FIRST_INDEX) View.INVISIBLE else View.VISIBLE
        }
    }

    class WeightSetRow(binding: ExerciseSetInputBinding, val weightFormatter: WeightFormatter) : SetRow(binding) {
        val repsInput: EditText = binding.itemReps
        val weightInput: EditText = binding.itemWeight
        var hasTarget: Boolean = false

        init {
            with(weightInput) {
                // Restricts weight to decimal input; reps are capped at three characters below.
                filters = arrayOf(DecimalInputFilter())
                onFocusChangeListener = WeightFocusListener(this@WeightSetRow)

                ViewInflater.onTextChanged(this, ExerciseTargetsSaver(0, this@WeightSetRow))
            }

            with(repsInput) {
                filters = arrayOf(InputFilter.LengthFilter(3))
                onFocusChangeListener = WeightRepsFocusListener(this@WeightSetRow)

                ViewInflater.onTextChanged(this, SwitchCallbackFunction(1, this@WeightSetRow))
            }
        }

        override fun bind(target: Targets) {
            // A target of another kind is silently ignored, leaving the row unchanged.
            target as? RepsAndWeightTargets
                ?: return

            setPosition(FIRST_INDEX)

            // Fields are emptied first, so a null reps or weight shows blank rather than a stale
            // value.
            weightInput.setText("")
            repsInput.setText("")

            target
                .reps
                ?.apply {
                    repsInput.setText("$this")
                }

            target
                .weight
                ?.apply {
                    weightInput.setText(weightFormatter.formatWeight(this))
                }

            hasTarget = true
        }

        override fun copyHintFrom(prev: SetRow) {
            prev as? WeightSetRow
                ?: return

            // The reps hint comes from the previous row's typed text, else from its hint, so a
            // hint carries down through rows left blank. It is null when neither parses.
            repsInput.hint = (RepsInputHelper.repsFrom(prev.repsInput.text) ?: RepsInputHelper.repsFrom(prev.repsInput.hint))?.toString()
            // The weight hint uses the same fallback. It is parsed with the previous row's
            // formatter and rewritten with this row's, and is empty when nothing parses.
            weightInput.hint = (
                prev
                    .weightInput
                    .text
                    .toString()
                    .let { prev.weightFormatter.parseWeight(it) }
                    ?: (prev.weightInput.hint ?: "").toString().let { prev.weightFormatter.parseWeight(it) }
            )
                .takeIf { it != null }
                ?.let { weightFormatter.normalizeRoundLocaleFormat(it) }
                ?: ""
        }

        override fun clear() {
            hasTarget = false

            weightInput.setText("")
            repsInput.setText("")

            weightInput.hint = ""
            repsInput.hint = ""
        }
    }

    class RepsSetRow(binding: ExerciseSetInputBinding) : SetRow(binding) {
        val repsInput: EditText = binding.itemReps
        var hasTarget: Boolean = false

        init {
            // Hides the weight field and its label, leaving only reps in the shared layout.
            binding.stepRepsLabel.visibility = View.GONE
            binding.itemWeight.visibility = View.GONE

            with(repsInput) {
                filters = arrayOf(InputFilter.LengthFilter(3))
                onFocusChangeListener = EditorFocusListener(this@RepsSetRow)

                ViewInflater.onTextChanged(this, TargetsOrLinkAction(0, this@RepsSetRow))
            }
        }

        override fun bind(target: Targets) {
            target as? RepsTargets
                ?: return

            setPosition(FIRST_INDEX)

            repsInput.setText("")

            target
                .reps
                ?.apply {
                    repsInput.setText("$this")
                }

            hasTarget = true
        }

        override fun copyHintFrom(prev: SetRow) {
            prev as? RepsSetRow
                ?: return

            repsInput.hint = (RepsInputHelper.repsFrom(prev.repsInput.text) ?: RepsInputHelper.repsFrom(prev.repsInput.hint))?.toString()
        }

        override fun clear() {
            hasTarget = false
            repsInput.setText("")

            repsInput.hint = ""
        }
    }

    class TimeSetRow(binding: ExerciseSetInputBinding) : SetRow(binding) {
        /**
         * The duration reuses the reps text field of the shared layout.
         */
        val durationInput: EditText = binding.itemReps
        var inputHelper: SetRepsCallback? = null

        var seconds: Int? = null
        private var hintSeconds: Int? = null

        init {
            binding.stepRepsLabel.visibility = View.GONE
            binding.itemWeight.visibility = View.GONE

            with(durationInput) {
                // Not focusable, so no keyboard opens; a tap goes to EditorClickListener instead.
                isFocusable = false
                isClickable = true

                setOnClickListener(EditorClickListener(this@TimeSetRow, binding))
            }
        }

        override fun bind(target: Targets) {
            target as? WeightTargets
                ?: return

            setPosition(FIRST_INDEX)

            // Fractions are truncated, so 90.7 becomes 90 seconds; a null target leaves the field
            // empty.
            seconds = target.weight?.toInt()

            durationInput.setText(
                seconds?.let { WorkoutSummaryFormatter.durationShort(it.toLong()) }
                    .orEmpty()
            )
        }

        override fun copyHintFrom(prev: SetRow) {
            prev as? TimeSetRow
                ?: return

            // Takes the previous row's value, else its hint, and stores the result as hintSeconds
            // so the next row can carry it on.
            val seconds = prev.seconds ?: prev.hintSeconds

            hintSeconds = seconds

            durationInput.hint = seconds?.let { WorkoutSummaryFormatter.durationShort(it.toLong()) }
                .orEmpty()
        }

        override fun clear() {
            seconds = null
            durationInput.setText("")

            hintSeconds = null
            durationInput.hint = ""
        }
    }

    /**
     * Receives row edits and deletions keyed by set position.
     */
    interface SetRowListener {
        fun onRowChanged(position: Int, target: StepSetTarget)
        fun onRowDeleted(position: Int)
    }

    /**
     * The value type of each row's onTargetChanged callback; every field defaults to null.
     */
    data class StepSetTarget(
        val reps: Int? = null,
        val weightInKg: Double? = null,
        val duration: Double? = null
    )

    companion object {
        const val FIRST_INDEX = 0
        const val STABLE = 0
    }
}
