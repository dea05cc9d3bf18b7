/*
 * Click handler that reports the item's list position and the rest day's id to the selection
 * callback.
 */
package app.plan.preview;

import android.view.View;

import app.plan4.RestDayPreviewDataModel;
import app.plan4.WorkoutItem;

public final class ItemClickListener implements View.OnClickListener {
    public final int position;
    public final ItemSelectionCallback owner;
    public final WorkoutItem item;

    /**
     * The item must be a RestDayPreviewDataModel, or the cast in onClick throws when the item is
     * clicked.
     */
    public ItemClickListener(PlanPreviewListener planPreviewListener, int i, WorkoutItem workoutItem) {
        this.owner = planPreviewListener;
        this.position = i;
        this.item = workoutItem;
    }

    @Override
    public final void onClick(View view) {
        this.owner.onItemSelected(this.position, ((RestDayPreviewDataModel) this.item).getId());
    }
}
