/*
 * Inflates the coordinator_recycler layout and collects its content frame, empty-state text,
 * RecyclerView and floating action button with the CoordinatorLayout root. Each child is looked up
 * through ListChecks.findViewByIdRecursive in a fixed order, and the first one missing aborts with
 * a NullPointerException naming its resource id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.gartedor.fitness.R;

import app.ui.main.ListChecks;

public final class CoordinatorRecyclerBinding {
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final FrameLayout contentView;

    @NonNull
    public final TextView emptyView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final FloatingActionButton fabButton;

    public CoordinatorRecyclerBinding(@NonNull CoordinatorLayout rootView,
            @NonNull FrameLayout contentView, @NonNull TextView emptyView,
            @NonNull RecyclerView recyclerView, @NonNull FloatingActionButton fabButton) {
        this.rootView = rootView;
        this.contentView = contentView;
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
        this.fabButton = fabButton;
    }

    /**
     * There is no attach flag: inflate is called with attachToRoot false, so viewGroup only
     * supplies layout params and the caller adds the returned root where it needs it.
     */
    @NonNull
    public static CoordinatorRecyclerBinding inflate(@NonNull LayoutInflater layoutInflater,
            ViewGroup viewGroup) {
        View rootView = layoutInflater.inflate(R.layout.coordinator_recycler, viewGroup, false);
        // Set before each lookup so that, on fall-through, it names the view that came back null;
        // with content_view and empty_view found but recycler_view missing, the message names
        // recycler_view.
        int id;
        id = R.id.content_view;
        FrameLayout contentView = (FrameLayout) ListChecks.findViewByIdRecursive(R.id.content_view, rootView);
        if (contentView != null) {
            id = R.id.empty_view;
            TextView emptyView = (TextView) ListChecks.findViewByIdRecursive(R.id.empty_view, rootView);
            if (emptyView != null) {
                id = R.id.recycler_view;
                RecyclerView recyclerView = (RecyclerView) ListChecks.findViewByIdRecursive(R.id.recycler_view, rootView);
                if (recyclerView != null) {
                    id = R.id.fab_button;
                    FloatingActionButton fabButton = (FloatingActionButton) ListChecks.findViewByIdRecursive(R.id.fab_button, rootView);
                    if (fabButton != null) {
                        // The root is cast last, after all four children are found, so a root that
                        // is not a CoordinatorLayout fails here with ClassCastException.
                        CoordinatorLayout caller = (CoordinatorLayout) rootView;
                        return new CoordinatorRecyclerBinding(caller, contentView, emptyView, recyclerView, fabButton);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
