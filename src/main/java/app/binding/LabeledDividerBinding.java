package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * A divider and a text label inside a ConstraintLayout root. The divider is typed as a plain View.
 */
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
}
