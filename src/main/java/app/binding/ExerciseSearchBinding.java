/*
 * Inflates the completed-workout notes layout and gathers its title, list, add button, search
 * field and search layout, plus a nested ToolbarBinding. The CoordinatorLayout that the layout
 * inflates to serves as the root, and getRoot returns it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;

import com.gartedor.fitness.R;

public final class ExerciseSearchBinding {
    @NonNull
    public final TextView titleText;
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final FloatingActionButton addButton;
    @NonNull
    public final ToolbarBinding emptyState;
    @NonNull
    public final CoordinatorLayout coordinator;
    @NonNull
    public final EditText searchInput;
    @NonNull
    public final TextInputLayout searchLayout;

    public ExerciseSearchBinding(@NonNull TextView titleText, @NonNull RecyclerView list,
            @NonNull FloatingActionButton addButton, @NonNull ToolbarBinding emptyState,
            @NonNull CoordinatorLayout coordinator, @NonNull EditText searchInput,
            @NonNull TextInputLayout searchLayout) {
        this.titleText = titleText;
        this.list = list;
        this.addButton = addButton;
        this.emptyState = emptyState;
        this.coordinator = coordinator;
        this.searchInput = searchInput;
        this.searchLayout = searchLayout;
    }

    /**
     * Returns coordinator, the same view that inflate casts from the inflated layout.
     */
    @NonNull
    public CoordinatorLayout getRoot() {
        return coordinator;
    }

    /** Inflates the completed-workout notes screen, detached. */
    @NonNull
    public static ExerciseSearchBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, the returned view is the layout's own root, so the
        // CoordinatorLayout cast below holds. The view is added by hand only when attachToParent
        // is set and parent is non-null; a null parent leaves it detached.
        View view = inflater.inflate(R.layout.fragment_completed_workout_notes, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(view);
        }
        // emptyState is built by passing the notesToolbar child to ToolbarBinding.bind, so that
        // nested binding receives only that subtree.
        return new ExerciseSearchBinding(view.findViewById(R.id.titleText), view.findViewById(R.id.list),
                view.findViewById(R.id.addButton), ToolbarBinding.bind(view.findViewById(R.id.notesToolbar)),
                (CoordinatorLayout) view, view.findViewById(R.id.searchInput), view.findViewById(R.id.searchLayout));
    }
}
