/*
 * Click listener with three untyped slots whose meaning depends on id. For id 0 they are an
 * exercise list container, a step and a group, and the tap is reported as a video tap to the
 * container's callback. For any other id they are a list view holder, an explore item and a
 * string, passed to the holder's listener along with its position.
 */
package app.ui.collapse;

import android.view.View;

import com.gartedor.fitness.common.model.ExerciseGroup;
import com.gartedor.fitness.common.model.ExerciseStep;
import com.gartedor.fitness.ui.common.ExerciseListContainer;

import app.featured.ListItemViewHolder;
import explore.featured.domain.ExploreItem;

public final class MultiClickListener implements View.OnClickListener {
    public final int id;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * id comes last in the constructor; callers must pass the slots in the order the chosen branch
     * casts them.
     */
    public MultiClickListener(Object first, Object second, Object third, int id) {
        this.id = id;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.id) {
            case 0:
                {
                    ExerciseListContainer container = (ExerciseListContainer) this.first;
                    ExerciseStep step = (ExerciseStep) this.second;
                    ExerciseGroup group = (ExerciseGroup) this.third;
                    ExerciseListContainer.Callback listener = container.getCallback();
                    // A container with no callback set ignores the tap.
                    if (listener != null) {
                        listener.onVideoTapped(step, group);
                    }
                    return;
                }
            default:
                {
                    ListItemViewHolder holder = (ListItemViewHolder) this.first;
                    ExploreItem item = (ExploreItem) this.second;
                    String text = (String) this.third;
                    // getLayoutPosition is read at click time, so it gives the holder's current
                    // layout position rather than the one at bind time.
                    holder.getListener().onItemClicked(item, text, holder.getLayoutPosition());
                    return;
                }
        }
    }
}
