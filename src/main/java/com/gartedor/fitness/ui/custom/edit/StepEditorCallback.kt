/*
 * Handles actions from one step editor inside an exercise's editor list. It turns them into edits
 * of the exercise model plus calls on the list's listener. Set edits touch every step of the
 * exercise and refresh the editor at the same index, so stepEditors must line up one-to-one with
 * exercise.steps.
 */
package com.gartedor.fitness.ui.custom.edit

import com.gartedor.fitness.common.model.MutableCustomExercise
import com.gartedor.fitness.common.model.MutableCustomExerciseStep

class StepEditorCallback(
    private val exercise: MutableCustomExercise,
    private val editorList: ExerciseEditorListView,
    private val step: MutableCustomExerciseStep,
) : ExerciseStepEditorView.Listener {
    override fun onDeleteRequested() {
        editorList.apply {
            // Uses the list's current exercise at call time and does nothing when it is null.
            customExercise?.let { exercise ->
                listener?.onInstructionChanged(step.stepId, exercise)
            }
        }
    }

    override fun onCopyRequested() {
        editorList.listener?.onDescriptionChanged(step.stepId, exercise)
    }

    override fun onCollapseRequested() {
        editorList.listener?.onNameChanged(step.stepId, exercise)
    }

    /**
     * Removes set row from every step and from the matching editor, then notifies once. For
     * example, row 1 with three steps removes the second set from each of the three.
     */
    override fun onRowSelected(row: Int) {
        exercise.apply {
            steps.forEachIndexed { index, step ->
                step.removeSet(row)
                editorList.stepEditors[index].removeTargetRow(row)
            }
            editorList.listener?.onExerciseAdded(this)
        }
    }

    override fun onAppendSet() {
        exercise.apply {
            // A local value one above the current count: with 3 sets, each step is given 4.
            val numberOfSets = numberOfSets + 1
            this@apply.steps.forEachIndexed { index, step ->
                step.numberOfSets = numberOfSets
                editorList.stepEditors[index].refreshSetCount(step)
            }
            editorList.listener?.onExerciseRemoved(this)
        }
    }
}
