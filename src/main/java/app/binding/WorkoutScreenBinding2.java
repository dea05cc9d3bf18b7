/*
 * Inflates or binds the workout screen and holds its skip, next and back buttons, the content and
 * footer layouts, the list and the toolbar. inflate ends in bind, which checks all seven children
 * before creating the binding, so a missing one stops construction with a NullPointerException.
 * The root CoordinatorLayout is reachable through both the private root field and the public
 * container field.
 */
package app.binding;

import android.widget.LinearLayout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.gartedor.fitness.R;
import com.google.android.material.button.MaterialButton;

public final class WorkoutScreenBinding2 {
    @NonNull
    private final CoordinatorLayout root;
    @NonNull
    public final CoordinatorLayout container;
    @NonNull
    public final MaterialButton skipButton;
    @NonNull
    public final ConstraintLayout content;
    @NonNull
    public final LinearLayout footer;
    @NonNull
    public final MaterialButton nextButton;
    @NonNull
    public final MaterialButton backButton;
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final Toolbar toolbar;

    public WorkoutScreenBinding2(@NonNull CoordinatorLayout root, @NonNull MaterialButton skipButton,
            @NonNull ConstraintLayout content, @NonNull LinearLayout footer,
            @NonNull MaterialButton nextButton, @NonNull MaterialButton backButton,
            @NonNull RecyclerView list, @NonNull Toolbar toolbar) {
        // root and container receive the same view, so getRoot() and container always refer to one
        // CoordinatorLayout.
        this.root = root;
        this.container = root;
        this.skipButton = skipButton;
        this.content = content;
        this.footer = footer;
        this.nextButton = nextButton;
        this.backButton = backButton;
        this.list = list;
        this.toolbar = toolbar;
    }

    @NonNull
    public CoordinatorLayout getRoot() {
        return root;
    }

    @NonNull
    public static WorkoutScreenBinding2 inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // With attachToRoot false, inflate returns the layout's own root, which bind casts to
        // CoordinatorLayout; attaching to the parent is then done separately.
        View view = inflater.inflate(R.layout.workout_screen, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /** Binds an inflated workout_screen layout; a missing child throws, naming its id. */
    @NonNull
    public static WorkoutScreenBinding2 bind(@NonNull View view) {
        // The ids follow the constructor's argument order after the root; start_plan is the lookup
        // that fills nextButton.
        int[] ids = {R.id.workout_screen_skip, R.id.workout_screen_content, R.id.workout_screen_footer,
                R.id.start_plan, R.id.workout_screen_back, R.id.workout_screen_list,
                R.id.workout_screen_toolbar};
        // The first absent id in array order is the one named; for example, with both footer and
        // toolbar missing, the message names workout_screen_footer.
        for (int id : ids) {
            if (view.findViewById(id) == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(view.getResources().getResourceName(id)));
            }
        }
        // Each id is looked up again, and the loop guarantees non-null results; the cast throws
        // ClassCastException unless the bound view is a CoordinatorLayout.
        return new WorkoutScreenBinding2((CoordinatorLayout) view, view.findViewById(R.id.workout_screen_skip),
                view.findViewById(R.id.workout_screen_content), view.findViewById(R.id.workout_screen_footer),
                view.findViewById(R.id.start_plan), view.findViewById(R.id.workout_screen_back),
                view.findViewById(R.id.workout_screen_list), view.findViewById(R.id.workout_screen_toolbar));
    }
}
