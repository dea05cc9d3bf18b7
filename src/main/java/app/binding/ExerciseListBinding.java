package app.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.google.android.material.button.MaterialButton;
import com.gartedor.fitness.ui.common.ExerciseListContainer;

/**
 * Holds the exercise list screen under a ConstraintLayout root: toolbar, a Group, the add-set
 * button, the list container and the week text.
 */
public final class ExerciseListBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Toolbar toolbar;

    /**
     * A ConstraintLayout Group applies its visibility to every view it references, so changing it
     * affects several views at once.
     */
    @NonNull
    public final Group group;

    @NonNull
    public final MaterialButton addSetButton;

    @NonNull
    public final ConstraintLayout containerLayout;

    @NonNull
    public final ExerciseListContainer exerciseListContainer;

    @NonNull
    public final TextView weekView;

    public ExerciseListBinding(@NonNull ConstraintLayout rootView, @NonNull Toolbar toolbar,
            @NonNull Group group, @NonNull MaterialButton addSetButton,
            @NonNull ConstraintLayout containerLayout,
            @NonNull ExerciseListContainer exerciseListContainer, @NonNull TextView weekView) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.group = group;
        this.addSetButton = addSetButton;
        this.containerLayout = containerLayout;
        this.exerciseListContainer = exerciseListContainer;
        this.weekView = weekView;
    }

}
