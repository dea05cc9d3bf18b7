/*
 * Routes toolbar menu clicks of an ExerciseStepEditorView to the view's listener. One menu id
 * requests a copy, another requests deletion, and any other id returns false so the click stays
 * unhandled. Both known ids return true even when no listener is attached, so the click counts as
 * consumed. The listener field is read anew at each click.
 */
package app.ui.callbacks;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.gartedor.fitness.ui.custom.edit.ExerciseStepEditorView;

public final class ExerciseStepEditorMenuListener implements Toolbar.OnMenuItemClickListener {
    public final ExerciseStepEditorView editorView;

    public ExerciseStepEditorMenuListener(ExerciseStepEditorView exerciseStepEditorView) {
        this.editorView = exerciseStepEditorView;
    }

    @Override // androidx.appcompat.widget.Toolbar.OnMenuItemClickListener
    public final boolean onMenuItemClick(MenuItem menuItem) {
        int i = ExerciseStepEditorView.STABLE;
        ExerciseStepEditorView view = this.editorView;
        int itemId = menuItem.getItemId();
        if (itemId != 2131362320) {
            if (itemId != 2131363087) {
                return false;
            }
            ExerciseStepEditorView.Listener listener = view.listener;
            if (listener != null) {
                listener.onDeleteRequested();
            }
            return true;
        }
        ExerciseStepEditorView.Listener listener2 = view.listener;
        if (listener2 != null) {
            listener2.onCopyRequested();
        }
        return true;
    }
}
