/*
 * Backs a RecyclerView that edits a custom workout: it has one header row holding the title text
 * input, and the rows after it each show one entry of exercises. Each exercise row hands its
 * clicks, duration edits and editor-list events to small objects that hold this adapter, such as
 * DurationInputBridge, ExerciseEditorForwarder and click listeners. Those objects call the single
 * nullable listener, so events are dropped while it is unset. Drag mode is a flag changed by
 * setDragging, which pushes a "collapse" payload to every row through the payload bind path.
 */
package com.gartedor.fitness.ui.custom.edit

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import app.binding.ExerciseEditorBinding
import app.binding.TextInputBinding2 as TextInputBinding
import app.ui.callbacks.AddStepClickListener
import app.ui.callbacks.DeleteExerciseClickListener
import app.ui.callbacks.DurationChangedCallback
import app.ui.callbacks.ItemLongClickListener
import app.ui.callbacks.SharedItemHandler
import app.ui.collapse.DragStateAware
import app.ui.collapse.CollapsingAdapter as DraggableAdapter
import com.gartedor.fitness.R
import com.gartedor.fitness.common.model.ExerciseGroupType
import com.gartedor.fitness.common.model.MutableCustomExercise
import custom.TextInputViewHolder
import app.customplan2.DayAdapterBase
import app.goal.Gender
import app.goal.WeightUnit
import app.weight.WeightFormatter

internal class CustomExerciseAdapter(
    private val gender: Gender,
    unit: WeightUnit,
) : DayAdapterBase<RecyclerView.ViewHolder>(), DraggableAdapter {

    init {
        // One header row comes before the exercises, so every index into exercises subtracts it:
        // position 1 maps to exercises[0].
        headerCount = 1
    }

    /**
     * Receives every row event; callers use safe calls, so a null listener silently drops them.
     */
    var listener: ExerciseListener? = null

    /**
     * Only setDragging changes this; rows read it through isDragging.
     */
    private var dragging = false

    /**
     * Built once from the constructor's unit and passed to every exercise editor on bind.
     */
    private val formatter = WeightFormatter(unit)

    /**
     * Read into the header's text input on each full bind of that row.
     */
    var title = ""

    val exercises = arrayListOf<MutableCustomExercise>()

    /**
     * Counts exercises only; the header is tracked separately through headerCount.
     */
    override fun getDayCount() = exercises.size

    override fun endOfDragging() = Unit

    /**
     * Lets the helper apply the current drag state to a row it treats as non-draggable.
     */
    override fun handleNonDraggableItem(holder: RecyclerView.ViewHolder) {
        DraggableAdapter.DraggableAdapterHelper.bindDragState(holder, this)
    }

    override fun isDragging() = dragging

    /**
     * The helper handles the payloads it knows and returns the rest. A further bind runs only when
     * some payloads remain, or when the call had none at all and so needs a full bind. A call
     * whose payloads were all used by the helper does nothing more.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        val unratifiedPayloads: MutableList<Any> =
            DraggableAdapter.DraggableAdapterHelper.bindWithPayloads(this, holder, payloads)

        if (unratifiedPayloads.isEmpty().not() || payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    /**
     * Any view type other than TEXT_INPUT gets an exercise editor row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType != TEXT_INPUT) {
            val binding = ExerciseEditorBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ExerciseViewHolder(binding)
        }
        val binding = TextInputBinding.inflate(LayoutInflater.from(parent.context), parent)
        return TextInputViewHolder(binding)
    }

    /**
     * Notifies only on a real change, and sends the "collapse" payload over all itemCount rows,
     * header included.
     */
    override fun setDragging(isDragging: Boolean) {
        if (dragging != isDragging) {
            dragging = isDragging
            notifyItemRangeChanged(0, itemCount, "collapse")
        }
    }

    /**
     * Full bind; a view type matching neither constant binds nothing.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            TEXT_INPUT -> {
                (holder as TextInputViewHolder).bind(
                    title,
                    SharedItemHandler(0, this),
                )

                with(holder.binding) {
                    inputLayout.hint = holder.itemView.resources.getString(R.string.label_workout_name)
                    label.setText(R.string.entry_how_to_name)
                }
            }

            EXERCISE -> {
                holder as ExerciseViewHolder

                // Offset by headerCount: position 2 reads exercises[1].
                val exp = exercises[position - headerCount]
                holder.exercisesContainer.update(exp, gender, formatter, DurationInputBridge(this))
                // Used as a value, this when must cover every ExerciseGroupType, so a new type
                // needs a branch here before the code compiles.
                val text = when (exp.type) {
                    ExerciseGroupType.Exercise -> R.string.entry_add_set
                    ExerciseGroupType.Superset -> R.string.entry_add_exercise
                    ExerciseGroupType.Circuit -> R.string.entry_add_circuit_exercise
                    ExerciseGroupType.Giantset -> R.string.entry_add_giantset_exercise
                }
                holder.addExerciseText.setText(text)
                // Listeners are built anew on each bind, so they capture this position's exercise
                // and index.
                holder.infoButton.setOnClickListener(AddStepClickListener(this, exp))
                // The index passed here is fixed at bind time as position minus headerCount.
                holder.addExerciseText.setOnClickListener(
                    DeleteExerciseClickListener(
                        this,
                        exp,
                        position - headerCount,
                    ),
                )
                holder.exercisesContainer.listener = ExerciseEditorForwarder(this)
                holder.dragBar.setOnLongClickListener(ItemLongClickListener(this, holder))
            }
        }
    }

    /**
     * Single receiver for row events; it is handed the same MutableCustomExercise objects held in
     * exercises, so changes it makes show in the adapter's list.
     */
    interface ExerciseListener {
        fun onExerciseTypeChanged(type: ExerciseGroupType)
        fun onDragStarted(viewHolder: ExerciseViewHolder)
        fun onSetRemoved(exercise: MutableCustomExercise)
        fun onSetAdded(exercise: MutableCustomExercise)
        fun onDurationChanged(
            viewGroup: ConstraintLayout,
            newDuration: Int?,
            callback: DurationChangedCallback,
        )

        fun onStepRemoved(stepId: String, exercise: MutableCustomExercise)
        fun onStepAdded(stepId: String, exercise: MutableCustomExercise)
        fun onStepEdited(stepId: String, exercise: MutableCustomExercise)
        fun onStepCopied(stepId: String)
        fun onExerciseDeleted(exercise: MutableCustomExercise)
    }

    /**
     * Caches its binding's views once in init; as an inner class it is tied to its adapter
     * instance.
     */
    inner class ExerciseViewHolder(binding: ExerciseEditorBinding) : RecyclerView.ViewHolder(binding.rootLayout),
        DragStateAware {
        val exercisesContainer: ExerciseEditorListView
        val addExerciseText: TextView
        val collapsingGroup: Group
        val infoButton: ImageButton
        val dragBar: FrameLayout

        init {
            exercisesContainer = binding.recyclerView
            infoButton = binding.deleteButton
            addExerciseText = binding.titleView
            collapsingGroup = binding.group
            dragBar = binding.controlLayout.root
        }

        /**
         * While dragging, the group is hidden, the first step editor gets setCollapsed with the
         * same visibility value, and the later step editors are hidden. Leaving drag mode reverses
         * each of these.
         */
        override fun setDragging(isDragging: Boolean) {
            val container = exercisesContainer

            if (isDragging) {
                collapsingGroup.visibility = View.GONE
                container.stepEditors.forEachIndexed { index, view ->
                    if (index == 0) {
                        view.setCollapsed(View.GONE)
                    } else {
                        view.visibility = View.GONE
                    }
                }
            } else {
                collapsingGroup.visibility = View.VISIBLE
                container.stepEditors.forEachIndexed { index, view ->
                    if (index == 0) {
                        view.setCollapsed(View.VISIBLE)
                    } else {
                        view.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    companion object {
        /**
         * View-type ids; onCreateViewHolder tests only TEXT_INPUT.
         */
        private const val TEXT_INPUT = 100
        private const val EXERCISE = 101
    }
}
