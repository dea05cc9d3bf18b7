/*
 * Inflates activity_state_host without attaching it and holds its CoordinatorLayout root, a
 * RecyclerView and the app bar sub-binding. The recyclerView id is checked first, then app_bar,
 * and either one missing throws a NullPointerException naming it.
 */
package app.binding;

import com.gartedor.fitness.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.main.ListChecks;

public final class CoordinatorRecyclerBinding2 {
    @NonNull
    public final CoordinatorLayout coordinator;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final AppBarToolbarBinding includedLayout;

    public CoordinatorRecyclerBinding2(
        @NonNull final CoordinatorLayout coordinator,
        @NonNull final RecyclerView recyclerView,
        @NonNull final AppBarToolbarBinding includedLayout
    ) {
        this.coordinator = coordinator;
        this.recyclerView = recyclerView;
        this.includedLayout = includedLayout;
    }

    @NonNull
    public static CoordinatorRecyclerBinding2 inflate(
        @NonNull final LayoutInflater inflater,
        final ViewGroup parent
    ) {
        // attachToRoot is false and no addView follows, so parent only supplies layout parameters.
        // The caller must add coordinator to a hierarchy itself.
        final var view = inflater.inflate(R.layout.activity_state_host, parent, false);
        final var recyclerView = (RecyclerView) ListChecks.findViewByIdRecursive(R.id.recyclerView, view);
        if (recyclerView == null) throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.recyclerView)));
        final var includedLayout = ListChecks.findViewByIdRecursive(R.id.app_bar, view);
        if (includedLayout == null) throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.app_bar)));
        // The app bar view reaches AppBarToolbarBinding.bind only after both lookups have
        // succeeded.
        final var appBarBinding = AppBarToolbarBinding.bind(includedLayout);
        final var coordinator = (CoordinatorLayout) view;
        return new CoordinatorRecyclerBinding2(coordinator, recyclerView, appBarBinding);
    }
}
