/*
 * Inflates the legacy_exercise_card layout and holds its Toolbar, a Group, the drag bar wrapped in
 * a FrameBinding, a LegacyExerciseListContainer and a Button under a FrameLayout root. bind first
 * checks that every listed id is present, then looks each one up again for the constructor. The
 * getters return the same field objects under the day card's names, so either way of access
 * reaches the same views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;

import com.gartedor.fitness.R;
import com.gartedor.fitness.ui.common.LegacyExerciseListContainer;

public final class LegacyExerciseBinding {
    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final Group group;

    @NonNull
    public final FrameBinding controlLayout;

    @NonNull
    public final LegacyExerciseListContainer container;

    @NonNull
    public final Button resetButton;

    public LegacyExerciseBinding(@NonNull FrameLayout rootLayout, @NonNull Toolbar toolbar,
            @NonNull Group group, @NonNull FrameBinding controlLayout,
            @NonNull LegacyExerciseListContainer container, @NonNull Button resetButton) {
        this.rootLayout = rootLayout;
        this.toolbar = toolbar;
        this.group = group;
        this.controlLayout = controlLayout;
        this.container = container;
        this.resetButton = resetButton;
    }

    @NonNull
    public FrameLayout getRoot() {
        return rootLayout;
    }

    /** The day card's names: the drag bar, the card menu, the start button and the list. */
    @NonNull
    public FrameBinding getVgCardDragBar() {
        return controlLayout;
    }

    /**
     * Returns the toolbar field, so the card's action control is this Toolbar.
     */
    @NonNull
    public Toolbar getCardActionButton() {
        return toolbar;
    }

    @NonNull
    public Button getStartWorkout() {
        // The same Button as the resetButton field.
        return resetButton;
    }

    @NonNull
    public LegacyExerciseListContainer getExerciseListContainer() {
        return container;
    }

    /** Hides the list and the start button together while a drag runs. */
    @NonNull
    public Group getCollapsingGroup() {
        return group;
    }

    @NonNull
    public static LegacyExerciseBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflated detached so parent supplies layout params; with attachToParent true the view is
        // added by hand, and parent must be non-null.
        View view = inflater.inflate(R.layout.legacy_exercise_card, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /** A missing child throws, naming its id. */
    @NonNull
    public static LegacyExerciseBinding bind(@NonNull View view) {
        // The first missing id in this order is the one reported; for example, with both the group
        // and the list absent, the message names legacy_exercise_group.
        int[] ids = {R.id.legacy_exercise_toolbar, R.id.legacy_exercise_group, R.id.legacy_exercise_drag_bar,
                R.id.legacy_exercise_list, R.id.legacy_exercise_start};
        for (int id : ids) {
            if (view.findViewById(id) == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(view.getResources().getResourceName(id)));
            }
        }
        // Generic findViewById takes each view's type from the constructor parameter at the same
        // position, and the root cast throws ClassCastException when view is not a FrameLayout.
        return new LegacyExerciseBinding((FrameLayout) view, view.findViewById(R.id.legacy_exercise_toolbar),
                view.findViewById(R.id.legacy_exercise_group),
                FrameBinding.bind(view.findViewById(R.id.legacy_exercise_drag_bar)),
                view.findViewById(R.id.legacy_exercise_list), view.findViewById(R.id.legacy_exercise_start));
    }
}
