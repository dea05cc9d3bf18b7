/*
 * Binds a divider view and a TextView label under a ConstraintLayout root, looking each up with
 * ListChecks.findChildViewById and throwing if either is absent.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.gartedor.fitness.R;

import app.ui.main.ListChecks;

public final class LabeledDividerBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView label;

    public LabeledDividerBinding(@NonNull ConstraintLayout root, @NonNull View divider,
            @NonNull TextView label) {
        this.root = root;
        this.divider = divider;
        this.label = label;
    }

    /**
     * A missing child throws NullPointerException naming its resource.
     */
    @NonNull
    public static LabeledDividerBinding bind(@NonNull View root) {
        // id tracks the lookup in progress so the shared throw below names the one that failed:
        // divider if the first lookup returns null, label if only the second does.
        int id = R.id.divider;
        View divider = ListChecks.findChildViewById(id, root);
        if (divider != null) {
            id = R.id.label;
            TextView label = (TextView) ListChecks.findChildViewById(id, root);
            if (label != null) {
                // The root cast happens only after both children are found, and it throws
                // ClassCastException for a root that is not a ConstraintLayout.
                return new LabeledDividerBinding((ConstraintLayout) root, divider, label);
            }
        }
        throw new NullPointerException("Missing required view with ID: "
            + root.getResources().getResourceName(id));
    }
}
