/*
 * Inflates the exercise_editor layout and gathers its Group, the drag bar wrapped in a
 * FrameBinding, a TextView, an ImageButton and the ExerciseEditorListView under a FrameLayout
 * root. bind first confirms that every id is present, then looks each one up again to build the
 * object; getRoot returns the FrameLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;

import com.gartedor.fitness.R;
import com.gartedor.fitness.ui.custom.edit.ExerciseEditorListView;

public final class ExerciseEditorBinding {
    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final Group group;

    @NonNull
    public final FrameBinding controlLayout;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final ImageButton deleteButton;

    @NonNull
    public final ExerciseEditorListView recyclerView;

    public ExerciseEditorBinding(@NonNull FrameLayout rootLayout, @NonNull Group group,
            @NonNull FrameBinding controlLayout, @NonNull TextView titleView,
            @NonNull ImageButton deleteButton,
            @NonNull ExerciseEditorListView recyclerView) {
        this.rootLayout = rootLayout;
        this.group = group;
        this.controlLayout = controlLayout;
        this.titleView = titleView;
        this.deleteButton = deleteButton;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public FrameLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ExerciseEditorBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflated detached so parent gives layout params; attaching is done by hand, so
        // attachToParent true needs a non-null parent.
        View view = inflater.inflate(R.layout.exercise_editor, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /** Binds an inflated exercise_editor layout; a missing child throws, naming its id. */
    @NonNull
    public static ExerciseEditorBinding bind(@NonNull View view) {
        // Array order is the check order: when several ids are missing, the first one listed is
        // the one reported.
        int[] ids = {R.id.exercise_editor_group, R.id.exercise_editor_drag_bar, R.id.exercise_editor_add,
                R.id.exercise_editor_type_info, R.id.exercise_editor_steps};
        for (int id : ids) {
            if (view.findViewById(id) == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(view.getResources().getResourceName(id)));
            }
        }
        // Each generic findViewById takes its type from the constructor parameter at the same
        // position, so the argument order must match the constructor; by position,
        // exercise_editor_add fills titleView and exercise_editor_type_info fills deleteButton.
        return new ExerciseEditorBinding((FrameLayout) view, view.findViewById(R.id.exercise_editor_group),
                FrameBinding.bind(view.findViewById(R.id.exercise_editor_drag_bar)),
                view.findViewById(R.id.exercise_editor_add), view.findViewById(R.id.exercise_editor_type_info),
                view.findViewById(R.id.exercise_editor_steps));
    }
}
