/*
 * On click, asks the editor's SetRowListener to delete the row this listener belongs to, and does
 * nothing when no listener is set.
 */
package app.ui.callbacks;

import android.view.View;

import com.gartedor.fitness.ui.custom.edit.ExerciseSetTargetsEditorView;

public final class SetTargetsClickListener implements View.OnClickListener {
    public final ExerciseSetTargetsEditorView.SetRow row;
    public final ExerciseSetTargetsEditorView editorView;

    public SetTargetsClickListener(ExerciseSetTargetsEditorView.SetRow setRow, ExerciseSetTargetsEditorView exerciseSetTargetsEditorView) {
        this.row = setRow;
        this.editorView = exerciseSetTargetsEditorView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = ExerciseSetTargetsEditorView.STABLE;
        ExerciseSetTargetsEditorView.SetRow holder = this.row;
        ExerciseSetTargetsEditorView editor = this.editorView;
        // The position is read at click time, not at bind time, so after earlier rows are removed
        // the listener still gets this row's current index.
        int bindingAdapterPosition = holder.getPosition();
        ExerciseSetTargetsEditorView.SetRowListener setRowListener = editor.getListener();
        if (setRowListener != null) {
            setRowListener.onRowDeleted(bindingAdapterPosition);
        }
    }
}
