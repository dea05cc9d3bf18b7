package app.binding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Pairs a FrameLayout with its content ConstraintLayout. Both are stored as given, with no checks.
 */
public final class FrameContainerBinding {
    @NonNull public final FrameLayout frame;
    @NonNull public final ConstraintLayout contentLayout;

    public FrameContainerBinding(@NonNull FrameLayout frame,
                                 @NonNull ConstraintLayout contentLayout) {
        this.frame = frame;
        this.contentLayout = contentLayout;
    }
}
