/*
 * Click listener built from a legacy exercise list container, an exercise step and the group that
 * step belongs to, each kept in a final field.
 */
package app.ui.collapse;

import android.view.View;

import com.gartedor.fitness.common.model.ExerciseGroup;
import com.gartedor.fitness.common.model.ExerciseStep;
import com.gartedor.fitness.ui.common.LegacyExerciseListContainer;

public final class ExerciseClickListener implements View.OnClickListener {
    /**
     * The three fields are assigned only in the constructor and cannot change afterwards.
     */
    public final LegacyExerciseListContainer container;
    public final ExerciseStep step;
    public final ExerciseGroup group;

    public ExerciseClickListener(LegacyExerciseListContainer container, ExerciseStep step, ExerciseGroup group) {
        this.container = container;
        this.step = step;
        this.group = group;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Clicks are ignored.
    }
}
