/*
 * Click listener with two behaviors chosen by the type code. Code 0 asks an
 * ExerciseStepEditorView's listener to append a set, and any other code acts on a
 * ViewCustomWorkoutFragment. The target must match the branch, since each branch casts it.
 */
package app.ui.callbacks;

import android.view.View;

import com.gartedor.fitness.ui.custom.edit.ExerciseStepEditorView;
import com.gartedor.fitness.ui.custom.workut.ViewCustomWorkoutFragment;

public final class WorkoutClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public WorkoutClickListener(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.type;
        Object obj = this.target;
        switch (i) {
            case 0:
                ExerciseStepEditorView editorView = (ExerciseStepEditorView) obj;
                // The listener field is read directly at click time, and a null listener makes the
                // click do nothing.
                ExerciseStepEditorView.Listener listener2 = editorView.listener;
                if (listener2 != null) {
                    listener2.onAppendSet();
                    return;
                }
                return;
            default:
                ViewCustomWorkoutFragment fragment = (ViewCustomWorkoutFragment) obj;
                int i3 = ViewCustomWorkoutFragment.DEFAULT_INDEX;
                androidx.navigation.fragment.a_2.a(fragment).u();
                return;
        }
    }
}
