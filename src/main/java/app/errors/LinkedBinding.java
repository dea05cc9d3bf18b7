/*
 * Gives typed access to the sort-by row's label and button. bind first confirms that both children
 * exist, throwing a NullPointerException that names the resource of the first missing id. It then
 * casts the passed view to the ConstraintLayout root and hands both children to the constructor.
 */
package app.errors;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.gartedor.fitness.R;

/**
 * The sort-by header row above the saved custom workouts (linked_with_filter_footer).
 */
public final class LinkedBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView tvSortBy;

    @NonNull
    public final Button btnSortBy;

    public LinkedBinding(@NonNull ConstraintLayout root, @NonNull TextView tvSortBy, @NonNull Button btnSortBy) {
        this.root = root;
        this.tvSortBy = tvSortBy;
        this.btnSortBy = btnSortBy;
    }

    /** A missing child throws, naming its id. */
    @NonNull
    public static LinkedBinding bind(@NonNull View view) {
        int[] ids = {R.id.tvSortBy, R.id.btnSortBy};
        for (int id : ids) {
            if (view.findViewById(id) == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(view.getResources().getResourceName(id)));
            }
        }
        // The cast needs the view passed in to be the row's ConstraintLayout, not a parent that
        // contains it; any other view type throws ClassCastException.
        return new LinkedBinding((ConstraintLayout) view, view.findViewById(R.id.tvSortBy),
                view.findViewById(R.id.btnSortBy));
    }
}
