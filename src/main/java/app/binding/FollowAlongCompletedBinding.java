/*
 * Holds the views of the follow-along completed layout: the app bar header, the totals, the rounds
 * table and three buttons. inflate is the only way to build one, since the constructor is private.
 * It inflates fragment_dratavio_completed detached and attaches it only when asked and a parent
 * exists. The constructor then resolves every field with the root's findViewById in one pass.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.gartedor.fitness.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

/**
 * Views of the follow-along workout completed screen: the collapsing header with date and trainer,
 * the totals, the rounds table and the buttons.
 */
public final class FollowAlongCompletedBinding {
    @NonNull public final CoordinatorLayout root;
    @NonNull public final AppBarLayout appBarLayoutView;
    @NonNull public final LinearLayout headerContentHolder;
    @NonNull public final TextView workoutSummaryFakeToolbarView;
    @NonNull public final TextView trainerNameView;
    @NonNull public final TextView dateView;
    @NonNull public final Toolbar toolbarView;
    @NonNull public final TextView workoutSummaryTitleBarView;
    @NonNull public final TextView durationView;
    @NonNull public final TextView roundsView;
    @NonNull public final TextView percentageCompletedView;
    @NonNull public final ConstraintLayout workoutTableView;
    @NonNull public final MaterialButton shareButton;
    @NonNull public final MaterialButton actionButton;
    @NonNull public final MaterialButton unitsButton;

    /**
     * Each findViewById result takes its class from the field it is assigned to, so a view of
     * another class throws ClassCastException during construction.
     */
    private FollowAlongCompletedBinding(@NonNull View view) {
        // The inflated root must be a CoordinatorLayout.
        this.root = (CoordinatorLayout) view;
        this.appBarLayoutView = view.findViewById(R.id.appBarLayoutView);
        this.headerContentHolder = view.findViewById(R.id.headerContentHolder);
        this.workoutSummaryFakeToolbarView = view.findViewById(R.id.workoutSummaryFakeToolbarView);
        this.trainerNameView = view.findViewById(R.id.trainerNameView);
        this.dateView = view.findViewById(R.id.dateView);
        this.toolbarView = view.findViewById(R.id.toolbarView);
        this.workoutSummaryTitleBarView = view.findViewById(R.id.workoutSummaryTitleBarView);
        this.durationView = view.findViewById(R.id.durationView);
        this.roundsView = view.findViewById(R.id.roundsView);
        this.percentageCompletedView = view.findViewById(R.id.percentageCompletedView);
        this.workoutTableView = view.findViewById(R.id.workoutTableView);
        this.shareButton = view.findViewById(R.id.shareButton);
        this.actionButton = view.findViewById(R.id.actionButton);
        this.unitsButton = view.findViewById(R.id.unitsButton);
    }

    @NonNull
    public CoordinatorLayout getRoot() {
        return root;
    }

    @NonNull
    public static FollowAlongCompletedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attach set to false the parent only supplies layout params, so a null parent is
        // fine.
        View view = inflater.inflate(R.layout.fragment_dratavio_completed, parent, false);
        // Attaching happens before the fields are resolved, but the lookups run against the view
        // itself either way.
        if (attachToParent && parent != null) {
            parent.addView(view);
        }
        // The constructor receives the inflated view, not the parent, so its lookups cover only
        // this layout's own tree.
        return new FollowAlongCompletedBinding(view);
    }
}
