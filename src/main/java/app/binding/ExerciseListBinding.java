/*
 * Binds an inflated exercise card, taking a Toolbar, a Group, a MaterialButton, an inner
 * ConstraintLayout, the ExerciseListContainer and a title TextView from under a ConstraintLayout
 * root. It has no inflate method, so the caller passes a view that is already built.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.gartedor.fitness.R;
import com.google.android.material.button.MaterialButton;
import com.gartedor.fitness.ui.common.ExerciseListContainer;

public final class ExerciseListBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final Group group;

    @NonNull
    public final MaterialButton actionButton;

    /**
     * A separate view from rootLayout even though both are ConstraintLayouts, and the constructor
     * tells them apart only by position.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ExerciseListContainer exerciseList;

    @NonNull
    public final TextView titleText;

    public ExerciseListBinding(@NonNull ConstraintLayout rootLayout, @NonNull Toolbar toolbar,
            @NonNull Group group, @NonNull MaterialButton actionButton,
            @NonNull ConstraintLayout contentLayout,
            @NonNull ExerciseListContainer exerciseList, @NonNull TextView titleText) {
        this.rootLayout = rootLayout;
        this.toolbar = toolbar;
        this.group = group;
        this.actionButton = actionButton;
        this.contentLayout = contentLayout;
        this.exerciseList = exerciseList;
        this.titleText = titleText;
    }

    /**
     * Binds the exercise card layout, whose root is the ConstraintLayout itself.
     */
    @NonNull
    public static ExerciseListBinding bind(@NonNull View rootView) {
        // Each generic findViewById takes its type from the constructor parameter in the same
        // position, so reordering the arguments changes which view lands in which field. The root
        // cast throws ClassCastException when rootView is not a ConstraintLayout.
        return new ExerciseListBinding((ConstraintLayout) rootView, rootView.findViewById(R.id.toolbar),
                rootView.findViewById(R.id.group), rootView.findViewById(R.id.actionButton),
                rootView.findViewById(R.id.contentLayout), rootView.findViewById(R.id.exerciseList),
                rootView.findViewById(R.id.titleText));
    }
}
