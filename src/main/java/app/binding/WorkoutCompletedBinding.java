/*
 * Binds the workout completed screen from fragment_workout_completed under a CoordinatorLayout
 * root. It holds an app bar with a header holder, date, toolbar and title texts, plus the duration
 * and percentage texts, the exercise list and the share and close buttons. inflate inflates the
 * layout, can add it to parent, and passes it to bind. bind fetches every child through the
 * private generic find, whose result type comes from each constructor parameter. It stops with an
 * exception naming the first id that finds no view.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.gartedor.fitness.R;

import app.ui.main.ListChecks;

/**
 * Views of the workout completed screen (fragment_workout_completed).
 */
public final class WorkoutCompletedBinding {
    @NonNull public final CoordinatorLayout root;
    @NonNull public final AppBarLayout appBarLayoutView;
    @NonNull public final LinearLayout headerContentHolder;
    @NonNull public final TextView workoutSummaryFakeToolbarView;
    @NonNull public final TextView dateView;
    @NonNull public final Toolbar toolbarView;
    @NonNull public final TextView workoutSummaryTitleBarView;
    @NonNull public final TextView durationView;
    @NonNull public final TextView percentageCompletedView;
    @NonNull public final LinearLayout exerciseListView;
    @NonNull public final MaterialButton shareButton;
    @NonNull public final MaterialButton closeButton;

    public WorkoutCompletedBinding(@NonNull CoordinatorLayout root, @NonNull AppBarLayout appBarLayoutView,
                                   @NonNull LinearLayout headerContentHolder, @NonNull TextView workoutSummaryFakeToolbarView,
                                   @NonNull TextView dateView, @NonNull Toolbar toolbarView,
                                   @NonNull TextView workoutSummaryTitleBarView, @NonNull TextView durationView,
                                   @NonNull TextView percentageCompletedView, @NonNull LinearLayout exerciseListView,
                                   @NonNull MaterialButton shareButton, @NonNull MaterialButton closeButton) {
        this.root = root;
        this.appBarLayoutView = appBarLayoutView;
        this.headerContentHolder = headerContentHolder;
        this.workoutSummaryFakeToolbarView = workoutSummaryFakeToolbarView;
        this.dateView = dateView;
        this.toolbarView = toolbarView;
        this.workoutSummaryTitleBarView = workoutSummaryTitleBarView;
        this.durationView = durationView;
        this.percentageCompletedView = percentageCompletedView;
        this.exerciseListView = exerciseListView;
        this.shareButton = shareButton;
        this.closeButton = closeButton;
    }

    @NonNull
    public static WorkoutCompletedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // With attachToParent true, parent must be non-null, since addView is called on it
        // directly.
        View root = inflater.inflate(R.layout.fragment_workout_completed, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WorkoutCompletedBinding bind(@NonNull View rootView) {
        // Arguments are evaluated left to right, so the ids are checked in this order and the
        // first missing one is reported. Each argument's position must match the constructor
        // parameter it feeds, because find takes its type from that parameter.
        return new WorkoutCompletedBinding(
            (CoordinatorLayout) rootView,
            find(rootView, R.id.appBarLayoutView),
            find(rootView, R.id.headerContentHolder),
            find(rootView, R.id.workoutSummaryFakeToolbarView),
            find(rootView, R.id.dateView),
            find(rootView, R.id.toolbarView),
            find(rootView, R.id.workoutSummaryTitleBarView),
            find(rootView, R.id.durationView),
            find(rootView, R.id.percentageCompletedView),
            find(rootView, R.id.exerciseListView),
            find(rootView, R.id.shareButton),
            find(rootView, R.id.closeButton));
    }

    /**
     * The unchecked cast to T does no check at run time. A view of the wrong class under a correct
     * id fails as a ClassCastException where the result reaches its typed constructor parameter.
     */
    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View rootView, int id) {
        // Only a null from this lookup is turned into the missing-view exception.
        View view = ListChecks.findChildViewById(id, rootView);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
        }
        return (T) view;
    }
}
