package app.binding;

import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds the views of the exercise search screen. Every field is final and annotated non-null, so
 * callers read them directly without null checks.
 */
public final class ExerciseSearchBinding {
    @NonNull
    public final TextView titleText;
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final FloatingActionButton addButton;
    /**
     * This is a nested binding rather than a single view, so its own views are reached through it.
     */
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
}
