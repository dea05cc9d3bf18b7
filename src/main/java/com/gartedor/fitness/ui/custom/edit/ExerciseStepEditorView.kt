package com.gartedor.fitness.ui.custom.edit

import android.content.Context
import android.util.AttributeSet
import android.view.MenuItem
import androidx.constraintlayout.widget.ConstraintLayout
import app.animation.RowRemovalAction
import app.binding.ExerciseSetEditorBinding
import app.goal.Gender
import app.goal.toCode
import app.settings2.getExerciseMediaForGender
import app.ui.callbacks.SetRepsCallback
import app.ui.callbacks.TrainerClickListener
import app.weight.WeightFormatter
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.gartedor.fitness.R
import com.gartedor.fitness.common.api.ImageLoader
import com.gartedor.fitness.common.model.ExerciseGroupType
import com.gartedor.fitness.common.model.ExerciseType
import com.gartedor.fitness.common.model.MutableCustomExerciseStep
import com.gartedor.fitness.ui.progress.ExerciseNameHelper
import kotlin.math.max

class ExerciseStepEditorView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    interface Listener {

        fun onRowSelected(index: Int)

        fun onAppendSet()

        fun onDeleteRequested()

        fun onCopyRequested()

        fun onCollapseRequested()
    }

    private var bindingField: ExerciseSetEditorBinding? = null
    /**
     * Throws until onFinishInflate has bound the layout, so no accessor below may be used before
     * inflation finishes.
     */
    val binding: ExerciseSetEditorBinding get() = bindingField!!

    private val toolbar get() = binding.toolbar
    private val addSetButton get() = binding.saveButton
    private val collapseViewGroup get() = binding.group
    private val nameView get() = binding.titleText
    private val imageView get() = binding.avatarImage
    private val targetsView get() = binding.targetsEditor
    lateinit var editor: MutableCustomExerciseStep
    var listener: Listener? = null

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Binding happens here because the child views exist only after inflation.
        bindingField = ExerciseSetEditorBinding.bind(this)
        addSetButton.setOnClickListener {
            listener?.onAppendSet()
        }

        toolbar.setOnMenuItemClickListener { item: MenuItem ->
            when (item.itemId) {
                R.id.action_delete -> {
                    listener?.onDeleteRequested()
                    return@setOnMenuItemClickListener true
                }
                R.id.action_collapse -> {
                    listener?.onCollapseRequested()
                    return@setOnMenuItemClickListener true
                }
                R.id.action_copy -> {
                    listener?.onCopyRequested()
                    return@setOnMenuItemClickListener true
                }
            }
            // Unknown menu items return false so other handlers can still take them.
            false
        }
    }

    fun refreshSetCount(editor: MutableCustomExerciseStep) {
        // Adds one row beyond the current ones. With numberOfSets 4, propagateTargets(2) makes row
        // 3 copy its hint from row 2.
        targetsView.numberOfRowsRequired = targetsView.activeRows.size + 1
        propagateTargets(editor.numberOfSets - 2)
    }

    fun setCollapsed(visibility: Int) {
        collapseViewGroup.visibility = visibility
        // The subtitle shows only when the card is expanded and the step is weight-based; any
        // other state hides it.
        if (visibility == VISIBLE && editor.type == ExerciseType.Weight) {
            binding.subtitleText.visibility = visibility
        } else {
            binding.subtitleText.visibility = GONE
        }
    }

    fun bindEditor(
        editor: MutableCustomExerciseStep,
        type: ExerciseGroupType,
        gender: Gender,
        formatter: WeightFormatter,
        inputHelper: SetRepsCallback?
    ) {
        // Stored first because setCollapsed and the row callbacks read this lateinit field.
        this.editor = editor
        nameView.text = ExerciseNameHelper.exerciseName(editor.name, type, context)

        val imageLoader = ImageLoader(this)
        val myGender = gender
        val media = editor.media
        val exerciseMedia = if (media != null) media.getExerciseMediaForGender(myGender) else null
        val mediaSize = ImageLoader.ImageSize.Medium
        if (exerciseMedia != null) {
            imageLoader.load(exerciseMedia.imageUrl, mediaSize)
                .fitCenter()
                .placeholder(R.drawable.ic_placeholder_1)
                .apply(RequestOptions.circleCropTransform())
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView)
        } else {
            imageLoader.load(R.drawable.ic_placeholder_1)
                .apply(RequestOptions.circleCropTransform())
                .into(imageView)
        }

        targetsView.inputHelper = inputHelper
        targetsView.formatter = formatter
        targetsView.activeEditor = editor
        targetsView.numberOfRowsRequired = editor.numberOfSets
        targetsView.renumberRows()

        // activeRows must not be empty here; last() throws on an empty list.
        when (targetsView.activeRows.last()) {
            is ExerciseSetTargetsEditorView.RepsSetRow -> {
                binding.subtitleText.visibility = GONE
                binding.titleText.setText(R.string.exercise_entries_title_reps)
            }
            is ExerciseSetTargetsEditorView.WeightSetRow -> {
                binding.subtitleText.visibility = VISIBLE
                binding.titleText.setText(R.string.exercise_entries_title_reps)
            }
            is ExerciseSetTargetsEditorView.TimeSetRow -> {
                binding.subtitleText.visibility = GONE
                binding.titleText.setText(R.string.exercise_entries_title_durations)
            }
        }

        imageView.setOnClickListener(TrainerClickListener(0, this))

        targetsView.listener = object : ExerciseSetTargetsEditorView.SetRowListener {
            override fun onRowDeleted(position: Int) {
                listener?.onRowSelected(position)
            }

            override fun onRowChanged(position: Int, value: ExerciseSetTargetsEditorView.StepSetTarget) {
                // Each type writes only its own target lists. A null weightTargets or
                // durationTargets list skips that write, while repTargets is always written by
                // index.
                when (this@ExerciseStepEditorView.editor.type) {
                    ExerciseType.Weight -> {
                        this@ExerciseStepEditorView.editor.weightTargets?.set(position, value.weightInKg)
                        this@ExerciseStepEditorView.editor.repTargets[position] = value.reps
                    }
                    ExerciseType.Reps -> {
                        this@ExerciseStepEditorView.editor.repTargets[position] = value.reps
                    }
                    ExerciseType.Time -> {
                        this@ExerciseStepEditorView.editor.durationTargets?.set(position, value.duration)
                    }
                }

                // Rows after the edited one take its new value as their hint, one after another.
                propagateTargets(position)
            }
        }

        binding.subtitleText.text = resources.getString(R.string.exercises_entry_header_weight, formatter.unit.toCode())
    }

    fun removeTargetRow(position: Int) {
        // The row is taken before it is removed, so the fade can still reach its view.
        val rowToRemove = targetsView.activeRows[position] as ExerciseSetTargetsEditorView.SetRow

        targetsView.activeRows.removeAt(position)
        // The view fades out over 200 ms, and RowRemovalAction runs only after the fade ends.
        rowToRemove.rowView.animate().alpha(0F)
            .setDuration(200)
            .withEndAction(
                RowRemovalAction(
                    Integer.valueOf(3),
                    rowToRemove.rowView
                )
            )
        targetsView.recycledRows.add(rowToRemove)
        targetsView.renumberRows()

        // Removing row 0 would give -1, so the start is clamped to 0. Removing row 2 runs
        // propagateTargets(1), so the row that moves into slot 2 copies from row 1.
        propagateTargets(max(0, position - 1))
    }

    // Every row after [position] copies its hint from the row before it.
    fun propagateTargets(position: Int) {
        // Does nothing when position is the last index or past it. Every active row must be a
        // SetRow.
        for (i in position + 1 until targetsView.activeRows.size) {
            val previousRow = targetsView.activeRows[i - 1] as ExerciseSetTargetsEditorView.SetRow
            val nextRow = targetsView.activeRows[i] as ExerciseSetTargetsEditorView.SetRow

            nextRow.copyHintFrom(previousRow)
        }
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
