/*
 * Wraps one inflated completed_workout_summary row and its seven required child views. inflate
 * inflates the row detached and attaches it only when asked and a parent exists. It finds each
 * child id through ListChecks.findViewByIdRecursive and throws for the first one missing. It then
 * casts the root and the children into the constructor, which just stores them.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.main.ListChecks;
import com.gartedor.fitness.R;

/**
 * One completed workout row: the title, subtitle and duration texts beside a toolbar carrying the
 * row menu, then the warm-up, main and cool-down tables.
 */
public final class CompletedWorkoutSummaryBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView durationText;

    @NonNull
    public final ConstraintLayout warmUpLayout;

    @NonNull
    public final ConstraintLayout workoutTableView;

    @NonNull
    public final ConstraintLayout coolDownLayout;

    public CompletedWorkoutSummaryBinding(@NonNull LinearLayout root, @NonNull Toolbar toolbar,
            @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView durationText,
            @NonNull ConstraintLayout warmUpLayout, @NonNull ConstraintLayout workoutTableView,
            @NonNull ConstraintLayout coolDownLayout) {
        this.root = root;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.durationText = durationText;
        this.warmUpLayout = warmUpLayout;
        this.workoutTableView = workoutTableView;
        this.coolDownLayout = coolDownLayout;
    }

    @NonNull
    public static CompletedWorkoutSummaryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach set to false lets it supply layout params, while
        // attaching is done by hand below, so a null parent is allowed.
        final View view = inflater.inflate(R.layout.completed_workout_summary, parent, false);
        // With attachToParent true but parent null, the row is simply returned detached.
        if (attachToParent && parent != null) {
            parent.addView(view);
        }
        // Positions match the casts in the return: 0 is the toolbar, 1 to 3 the title, subtitle
        // and duration texts, and 4 to 6 the warm-up, workout and cool-down tables.
        final int[] ids = {R.id.toolbar, R.id.title_text, R.id.subtitle_text, R.id.duration_text,
                R.id.warm_up_layout, R.id.workout_table_view, R.id.cool_down_layout};
        final View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ListChecks.findViewByIdRecursive(ids[i], view);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(view.getResources().getResourceName(ids[i])));
            }
        }
        // The layout's root must be a LinearLayout, or this cast throws ClassCastException even
        // after every lookup has passed.
        return new CompletedWorkoutSummaryBinding((LinearLayout) view, (Toolbar) views[0],
                (TextView) views[1], (TextView) views[2], (TextView) views[3],
                (ConstraintLayout) views[4], (ConstraintLayout) views[5], (ConstraintLayout) views[6]);
    }
}
