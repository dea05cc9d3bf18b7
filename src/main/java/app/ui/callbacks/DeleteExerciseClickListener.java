/*
 * On click, reports the held custom exercise to the adapter's ExerciseListener as deleted, and
 * does nothing when no listener is set. The listener is read at click time, so one attached after
 * this object was built still gets the event. The exercise is not changed here, and any removal is
 * left to the listener.
 */
package app.ui.callbacks;

import android.view.View;

import com.gartedor.fitness.common.model.MutableCustomExercise;
import com.gartedor.fitness.ui.custom.edit.CustomExerciseAdapter;

public final class DeleteExerciseClickListener implements View.OnClickListener {
    public final CustomExerciseAdapter adapter;
    public final MutableCustomExercise customExercise;

    public DeleteExerciseClickListener(CustomExerciseAdapter customExerciseAdapter, MutableCustomExercise mutableCustomExercise, int i) {
        this.adapter = customExerciseAdapter;
        this.customExercise = mutableCustomExercise;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        CustomExerciseAdapter.ExerciseListener exerciseListener2 = this.adapter.getListener();
        if (exerciseListener2 != null) {
            exerciseListener2.onExerciseDeleted(this.customExercise);
        }
    }
}
