package app.binding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

/**
 * Workout screen views: toolbar, list, a content layout, a footer layout, and skip, back and next
 * buttons.
 */
public final class WorkoutScreenBinding2 {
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

    /**
     * Three MaterialButton parameters sit side by side, so passing them in the wrong order
     * compiles but wires the wrong buttons.
     */
    public WorkoutScreenBinding2(@NonNull CoordinatorLayout root, @NonNull MaterialButton skipButton,
            @NonNull ConstraintLayout content, @NonNull LinearLayout footer,
            @NonNull MaterialButton nextButton, @NonNull MaterialButton backButton,
            @NonNull RecyclerView list, @NonNull Toolbar toolbar) {
        this.skipButton = skipButton;
        this.content = content;
        this.footer = footer;
        this.nextButton = nextButton;
        this.backButton = backButton;
        this.list = list;
        this.toolbar = toolbar;
    }
}
