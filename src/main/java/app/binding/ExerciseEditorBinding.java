package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;

import com.gartedor.fitness.ui.custom.edit.ExerciseEditorListView;

/**
 * Holds the exercise editor, rooted at a FrameLayout, with a title, a delete button and an
 * ExerciseEditorListView.
 */
public final class ExerciseEditorBinding {
    @NonNull
    public final FrameLayout rootLayout;

    /**
     * Setting this Group's visibility changes every view it references at once.
     */
    @NonNull
    public final Group group;

    @NonNull
    public final View controlLayout;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final ImageButton deleteButton;

    @NonNull
    public final ExerciseEditorListView recyclerView;

    public ExerciseEditorBinding(@NonNull FrameLayout rootLayout, @NonNull Group group,
            @NonNull View controlLayout, @NonNull TextView titleView,
            @NonNull ImageButton deleteButton,
            @NonNull ExerciseEditorListView recyclerView) {
        this.rootLayout = rootLayout;
        this.group = group;
        this.controlLayout = controlLayout;
        this.titleView = titleView;
        this.deleteButton = deleteButton;
        this.recyclerView = recyclerView;
    }

}
