/*
 * Checks an already inflated view for a title and three dividers, found through
 * ListChecks.findViewByIdRecursive, and returns a binding of the title and the root
 * ConstraintLayout. If any of the four is absent, bind throws instead.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.gartedor.fitness.R;

import app.ui.main.ListChecks;

public final class ConstraintTextBinding {
    @NonNull
    public final TextView titleView;

    @NonNull
    public final ConstraintLayout rootLayout;

    public ConstraintTextBinding(@NonNull TextView titleView, @NonNull ConstraintLayout rootLayout) {
        this.titleView = titleView;
        this.rootLayout = rootLayout;
    }

    @NonNull
    public static ConstraintTextBinding bind(@NonNull View rootView) {
        // id holds the last id tried, so the exception after the nested checks names the one that
        // failed; with the title present but top_divider absent, id is top_divider when control
        // falls through.
        int id;
        id = R.id.title_view;
        TextView titleView = (TextView) ListChecks.findViewByIdRecursive(R.id.title_view, rootView);
        if (titleView != null) {
            // The cast runs only once the title is found, so a root that is not a ConstraintLayout
            // fails with ClassCastException.
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;
            id = R.id.top_divider;
            TextView topDivider = (TextView) ListChecks.findViewByIdRecursive(R.id.top_divider, rootView);
            if (topDivider != null) {
                id = R.id.center_divider;
                TextView centerDivider = (TextView) ListChecks.findViewByIdRecursive(R.id.center_divider, rootView);
                if (centerDivider != null) {
                    id = R.id.bottom_divider;
                    TextView bottomDivider = (TextView) ListChecks.findViewByIdRecursive(R.id.bottom_divider, rootView);
                    if (bottomDivider != null) {
                        return new ConstraintTextBinding(titleView, rootLayout);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
