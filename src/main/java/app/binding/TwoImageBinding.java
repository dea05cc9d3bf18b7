/*
 * Binds a row with a leading and a trailing ImageView and a label TextView under a
 * ConstraintLayout root. bind resolves the three ids through ListChecks.findViewByIdRecursive in
 * array order and throws a NullPointerException naming the first one that is not found.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.gartedor.fitness.R;

import app.ui.main.ListChecks;

public final class TwoImageBinding {
    @NonNull
    public final ImageView leadingIcon;

    @NonNull
    public final ImageView trailingIcon;

    @NonNull
    public final TextView labelView;

    @NonNull
    public final ConstraintLayout rootLayout;

    public TwoImageBinding(@NonNull ImageView leadingIcon, @NonNull ImageView trailingIcon,
            @NonNull TextView labelView, @NonNull ConstraintLayout rootLayout) {
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.labelView = labelView;
        this.rootLayout = rootLayout;
    }

    @NonNull
    public static TwoImageBinding bind(@NonNull View view) {
        int[] ids = {R.id.leadingIcon, R.id.trailingIcon, R.id.labelView};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ListChecks.findViewByIdRecursive(ids[i], view);
            if (views[i] == null) {
                // The loop stops at the first null, so with both icons missing the message names
                // leadingIcon.
                throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(ids[i]));
            }
        }
        // Indices in views follow ids: 0 leading icon, 1 trailing icon, 2 label, so reordering ids
        // requires matching changes to these casts.
        return new TwoImageBinding((ImageView) views[0], (ImageView) views[1], (TextView) views[2], (ConstraintLayout) view);
    }
}
