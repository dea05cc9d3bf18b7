package app.binding;

import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * One Button in a ConstraintLayout root. Both are set once and never null.
 */
public final class SingleButtonBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final Button button;

    public SingleButtonBinding(@NonNull ConstraintLayout root, @NonNull Button button) {
        this.root = root;
        this.button = button;
    }

    /** The root view, as the list adapters hand it to their view holders. */
    @NonNull
    public ConstraintLayout getRootView() {
        return root;
    }
}
