/*
 * One click listener class serves two uses, chosen by the type code. Code 0 confirms a
 * TimeInputBottomSheet, and any other value opens a workout from a rail item. What first and
 * second hold depends on that code, and the casts in onClick throw ClassCastException if the pair
 * does not match the branch.
 */
package app.ui.callbacks;

import android.view.View;

import com.gartedor.fitness.ui.custom.rails.RailAdapter;
import com.gartedor.fitness.ui.custom.rails.RailItemViewHolder;
import com.gartedor.fitness.ui.perform.view.TimeInputView;

import app.resume.ResumePlanViewHolderItem;

public final class DispatchingClickListener implements View.OnClickListener {
    public final int type;
    public final Object first;
    public final Object second;

    public DispatchingClickListener(int i, Object obj, Object obj2) {
        this.type = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        Object obj = this.second;
        Object obj2 = this.first;
        switch (i) {
            case 0:
                TimeInputView inputView = (TimeInputView) obj2;
                TimeInputBottomSheet sheet = (TimeInputBottomSheet) obj;
                int i2 = TimeInputBottomSheet.DEFAULT_INDEX;
                // The view's duration is pushed to the sheet only when the user has not entered a
                // value, and the sheet is dismissed in both cases.
                if (!inputView.getHasUserEnterValue()) {
                    sheet.getDurationListener().invoke(Integer.valueOf(inputView.getDurationInSeconds()));
                }
                sheet.dismiss();
                return;
            default:
                RailAdapter.ItemListener itemListener = (RailAdapter.ItemListener) obj2;
                ResumePlanViewHolderItem item = (ResumePlanViewHolderItem) obj;
                int i3 = RailItemViewHolder.TYPE;
                // A null listener makes the rail item click do nothing.
                if (itemListener != null) {
                    itemListener.onWorkoutClicked(item);
                    return;
                }
                return;
        }
    }
}
