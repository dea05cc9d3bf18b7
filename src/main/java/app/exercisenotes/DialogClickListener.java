/*
 * Click handler that, by its kind, either clears focus and hides the keyboard through an exercise
 * notes adapter or passes the click and its view to a rest timer dialog's done-editing handler.
 */
package app.exercisenotes;

import android.view.View;

import com.gartedor.fitness.ui.perform.RestTimerDialogFragment;

public final class DialogClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public DialogClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                ((ExerciseNotesAdapter) target).clearFocusAndHideKeyboard();
                return;
            // Any kind other than 0 lands here, so target must then be a RestTimerDialogFragment.
            default:
                RestTimerDialogFragment.onDoneEditingClick((RestTimerDialogFragment) target, view);
                return;
        }
    }
}
