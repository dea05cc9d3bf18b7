/*
 * Dialog button listener that picks its action from a kind code fixed at construction. Kind 0 runs
 * a stored no-argument function, and any other kind pops the navigation back stack of a stored
 * fragment.
 */
package app.ui.widgets2;

import android.content.DialogInterface;

import com.gartedor.fitness.ui.custom.exercise_picker.EditExerciseFragment;

import kotlin.jvm.functions.Function0;

public final class DialogActionListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    public DialogActionListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int kind = this.kind;
        Object target = this.target;
        // The target is cast according to kind, so a kind paired with the wrong target type fails
        // with a ClassCastException on click.
        switch (kind) {
            case 0:
                ((Function0) target).invoke();
                return;
            default:
                EditExerciseFragment fragment = (EditExerciseFragment) target;
                int stable = EditExerciseFragment.DEFAULT_INDEX;
                androidx.navigation.fragment.NavHostFragment.findNavController(fragment).popBackStack();
                return;
        }
    }
}
