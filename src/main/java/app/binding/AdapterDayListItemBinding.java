/*
 * View binding for a day card of the plan editor. inflate builds the layout and passes it to bind,
 * which checks that the three required children exist before it collects them. The drag bar is
 * wrapped in its own FrameBinding, while the button and the exercise container are held as plain
 * views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.gartedor.fitness.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Holds one day card of the plan editor: its drag bar, start button and exercise rows. The day's
 * title texts are bound from the same root by {@link DayItemTitleBinding}.
 */
public final class AdapterDayListItemBinding {
    @NonNull
    public final MaterialCardView rootView;

    /**
     * The drag bar is held through FrameBinding rather than as a bare view.
     */
    @NonNull
    public final FrameBinding vgCardDragBar;

    @NonNull
    public final Button cardActionButton;

    @NonNull
    public final ConstraintLayout itemExercisesContainer;

    public AdapterDayListItemBinding(@NonNull MaterialCardView rootView, @NonNull FrameBinding vgCardDragBar,
            @NonNull Button cardActionButton, @NonNull ConstraintLayout itemExercisesContainer) {
        this.rootView = rootView;
        this.vgCardDragBar = vgCardDragBar;
        this.cardActionButton = cardActionButton;
        this.itemExercisesContainer = itemExercisesContainer;
    }

    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterDayListItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The layout is inflated detached, so parent only supplies layout params, and it is added
        // by hand when asked; with attachToParent true, a null parent throws at addView.
        View view = inflater.inflate(R.layout.day_list_item, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /** A missing child throws, naming its id. */
    @NonNull
    public static AdapterDayListItemBinding bind(@NonNull View view) {
        // Every required id is checked before any view is cast, so a broken layout fails naming
        // the first missing id in this order.
        int[] ids = {R.id.day_list_item_drag_bar, R.id.day_list_item_action, R.id.day_list_item_exercises};
        for (int id : ids) {
            if (view.findViewById(id) == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(view.getResources().getResourceName(id)));
            }
        }
        // The root must be a MaterialCardView, or the cast throws; each child is cast to the type
        // of the constructor parameter it fills.
        return new AdapterDayListItemBinding((MaterialCardView) view,
                FrameBinding.bind(view.findViewById(R.id.day_list_item_drag_bar)),
                view.findViewById(R.id.day_list_item_action), view.findViewById(R.id.day_list_item_exercises));
    }
}
