package app.binding;

import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds a ConstraintLayout root and a horizontal scroll container. The caller supplies both views.
 */
public final class ScrollTabBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final HorizontalScrollView scrollContainer;

    public ScrollTabBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull HorizontalScrollView scrollContainer) {
        this.rootLayout = rootLayout;
        this.scrollContainer = scrollContainer;
    }

}
