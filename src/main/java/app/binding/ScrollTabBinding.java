package app.binding;

import android.view.View;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.gartedor.fitness.R;

/**
 * Holds a horizontal scroll view and the ConstraintLayout it scrolls. The caller supplies both views.
 */
public final class ScrollTabBinding {
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final HorizontalScrollView scrollView;

    public ScrollTabBinding(@NonNull ConstraintLayout container,
            @NonNull HorizontalScrollView scrollView) {
        this.container = container;
        this.scrollView = scrollView;
    }

    /**
     * Binds the scroll_tab layout, whose root is the scroll view.
     */
    @NonNull
    public static ScrollTabBinding bind(@NonNull View rootView) {
        return new ScrollTabBinding(rootView.findViewById(R.id.container), (HorizontalScrollView) rootView);
    }
}
