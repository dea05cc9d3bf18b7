/*
 * Forwards a view click to a StepClickListener as an item click, using the position fixed at
 * construction, so one listener can serve many rows.
 */
package app.fragments;

import android.view.View;

import com.gartedor.fitness.ui.athlete.day.WorkoutPreviewBinder.StepClickListener;

public final class WorkoutSetClickListener implements View.OnClickListener {

    public final StepClickListener listener;
    public final int position;

    public WorkoutSetClickListener(StepClickListener listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        listener.onItemClick(position);
    }
}
