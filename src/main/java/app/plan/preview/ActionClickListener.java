/*
 * Forwards a click on a workout row to the selection callback, passing the workout's id.
 */
package app.plan.preview;

import android.view.View;

import app.plan4.WorkoutPreviewDataModel;
import app.plan4.WorkoutItem;

public final class ActionClickListener implements View.OnClickListener {
    public final WorkoutItem item;
    public final ItemSelectionCallback owner;

    /**
     * The int argument is ignored. The listener must be an ItemSelectionCallback, because it is
     * stored as the owner.
     */
    public ActionClickListener(PlanPreviewListener planPreviewListener, int i, WorkoutItem workoutItem) {
        this.owner = planPreviewListener;
        this.item = workoutItem;
    }

    @Override
    public final void onClick(View view) {
        // The stored item must be a WorkoutPreviewDataModel, or this cast throws when the row is
        // clicked.
        this.owner.onWorkoutSelected(((WorkoutPreviewDataModel) this.item).getId());
    }
}
