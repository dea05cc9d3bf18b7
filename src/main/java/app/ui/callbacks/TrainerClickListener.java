/*
 * Click listener with two behaviors chosen by the type code. Code 0 asks an
 * ExerciseStepEditorView's listener to collapse the editor and skips it when no listener is set.
 * Any other code shows the paused dialog of a PersonalTrainerVideoFragment.
 */
package app.ui.callbacks;

import android.view.View;

import com.gartedor.fitness.ui.custom.edit.ExerciseStepEditorView;
import com.gartedor.fitness.ui.followAlong.perform.FollowAlongPerformFragment;
import com.gartedor.fitness.ui.personalTrainer.PersonalTrainerVideoFragment;

public final class TrainerClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public TrainerClickListener(int i, Object obj) {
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
                ExerciseStepEditorView.Listener listener2 = editorView.getListener();
                if (listener2 != null) {
                    listener2.onCollapseRequested();
                    return;
                }
                return;
            default:
                // The target is cast to PersonalTrainerVideoFragment, so any other target object
                // throws ClassCastException here.
                FollowAlongPerformFragment fragment = (PersonalTrainerVideoFragment) obj;
                int i3 = PersonalTrainerVideoFragment.DEFAULT_VALUE;
                fragment.showPausedDialog();
                return;
        }
    }
}
