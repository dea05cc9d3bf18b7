/*
 * Reports the removal of one body area from the adapter's list to the adapter's listener when its
 * item is clicked.
 */
package app.exercisepicker;

import android.view.View;

import com.gartedor.fitness.ui.custom.exercise_picker.BodyAreaAdapter;

public final class ExerciseItemClickListener implements View.OnClickListener {
    public final BodyAreaAdapter adapter;
    public final int position;

    public ExerciseItemClickListener(BodyAreaAdapter bodyAreaAdapter, int i) {
        this.adapter = bodyAreaAdapter;
        // The position is fixed when the listener is made, not when it is clicked. A click throws
        // IndexOutOfBoundsException if the list has since become shorter than that position.
        this.position = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        BodyAreaAdapter bodyAreaAdapter = this.adapter;
        BodyAreaAdapter.BodyAreaListener bodyAreaListener;
        bodyAreaListener = bodyAreaAdapter.getListener();
        if (bodyAreaListener != null) {
            bodyAreaListener.onAreaRemoved(bodyAreaAdapter.getBodyAreas().get(this.position));
        }
    }
}
