/*
 * Relays each event from an exercise's editor list to exactly one call on the adapter's listener,
 * passing the step id and exercise through unchanged. adapter.listener is read when the event
 * fires. A listener set after binding therefore still receives events, and a null one drops them.
 */
package com.gartedor.fitness.ui.custom.edit

import com.gartedor.fitness.common.model.MutableCustomExercise

internal class ExerciseEditorForwarder(val adapter: CustomExerciseAdapter) : ExerciseEditorListView.Listener {
    override fun onExerciseRemoved(editor: MutableCustomExercise) {
        adapter.listener?.onSetAdded(editor)
    }

    override fun onExerciseAdded(editor: MutableCustomExercise) {
        adapter.listener?.onSetRemoved(editor)
    }

    override fun onNameChanged(
        stepId: String,
        editor: MutableCustomExercise,
    ) {
        adapter.listener?.onStepRemoved(stepId, editor)
    }

    override fun onDescriptionChanged(
        stepId: String,
        editor: MutableCustomExercise,
    ) {
        adapter.listener?.onStepAdded(stepId, editor)
    }

    override fun onInstructionChanged(
        stepId: String,
        editor: MutableCustomExercise,
    ) {
        adapter.listener?.onStepEdited(stepId, editor)
    }
}
