/*
 * Inflates fragment_filter_sort_programs and binds its filter button, a toolbar header and the
 * list. bindToolbarTitle builds the header from the view with id filterTitle, which must itself be
 * a Toolbar holding the label and title texts. Lookups run in the order filter button, header
 * view, its two texts, list, and the first missing id throws through missingId.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.gartedor.fitness.R;
import com.gartedor.fitness.ui.custom.filter.FilterSortButtonView;

import app.ui.main.ListChecks;

public final class FilterListBinding {
    @NonNull public final ConstraintLayout root;
    @NonNull public final FilterSortButtonView filterButton;
    @NonNull public final ToolbarTitleBinding headerBinding;
    @NonNull public final RecyclerView recyclerView;

    public FilterListBinding(@NonNull ConstraintLayout root,
                             @NonNull FilterSortButtonView filterButton,
                             @NonNull ToolbarTitleBinding headerBinding,
                             @NonNull RecyclerView recyclerView) {
        this.root = root;
        this.filterButton = filterButton;
        this.headerBinding = headerBinding;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static FilterListBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent) {
        // Passing false means parent only lends layout parameters, and the view is not added to
        // it.
        View view = inflater.inflate(R.layout.fragment_filter_sort_programs, parent, false);
        FilterSortButtonView filterButton = (FilterSortButtonView) ListChecks.findChildViewById(R.id.filterFab, view);
        if (filterButton == null) {
            return missingId(view, R.id.filterFab);
        }
        View titleView = ListChecks.findChildViewById(R.id.filterTitle, view);
        if (titleView == null) {
            return missingId(view, R.id.filterTitle);
        }
        // The header is bound before the list is checked, so a layout missing both toolbarLabel
        // and filterListView reports toolbarLabel.
        ToolbarTitleBinding header = bindToolbarTitle(titleView);
        RecyclerView recycler = (RecyclerView) ListChecks.findChildViewById(R.id.filterListView, view);
        if (recycler == null) {
            return missingId(view, R.id.filterListView);
        }
        return new FilterListBinding((ConstraintLayout) view, filterButton, header, recycler);
    }

    @NonNull
    private static ToolbarTitleBinding bindToolbarTitle(View view) {
        // The lookup is given the header view, not the screen root.
        TextView title = (TextView) ListChecks.findChildViewById(R.id.toolbarLabel, view);
        if (title == null) {
            return missingId(view, R.id.toolbarLabel);
        }
        // The view with id toolbarTitle fills the subtitleText slot of ToolbarTitleBinding, while
        // toolbarLabel fills titleText.
        TextView subtitle = (TextView) ListChecks.findChildViewById(R.id.toolbarTitle, view);
        if (subtitle == null) {
            return missingId(view, R.id.toolbarTitle);
        }
        // The header view must be a Toolbar; anything else throws ClassCastException after both
        // texts are found.
        return new ToolbarTitleBinding(title, subtitle, (Toolbar) view);
    }

    // Always throws; the generic return type only lets callers write "return missingId(...)".
    @NonNull
    private static <T> T missingId(@NonNull View view, int viewId) {
        throw new NullPointerException("Missing required view with ID: "
            + view.getResources().getResourceName(viewId));
    }
}
