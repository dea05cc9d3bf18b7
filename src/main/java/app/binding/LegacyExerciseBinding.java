package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;

import com.gartedor.fitness.ui.common.LegacyExerciseListContainer;

/**
 * Holds the legacy exercise screen, rooted at a FrameLayout, with a toolbar, a Group, a list
 * container and a reset button.
 */
public final class LegacyExerciseBinding {
    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Setting this Group's visibility changes all the views it references together.
     */
    @NonNull
    public final Group group;

    @NonNull
    public final View controlLayout;

    @NonNull
    public final LegacyExerciseListContainer container;

    @NonNull
    public final Button resetButton;

    public LegacyExerciseBinding(@NonNull FrameLayout rootLayout, @NonNull Toolbar toolbar,
            @NonNull Group group, @NonNull View controlLayout,
            @NonNull LegacyExerciseListContainer container, @NonNull Button resetButton) {
        this.rootLayout = rootLayout;
        this.toolbar = toolbar;
        this.group = group;
        this.controlLayout = controlLayout;
        this.container = container;
        this.resetButton = resetButton;
    }

}
