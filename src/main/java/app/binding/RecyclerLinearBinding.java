package app.binding;

import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds a list, a close button, a linear layout and an inner constraint container. The container
 * is a separate parameter from rootView, which is not kept.
 */
public final class RecyclerLinearBinding {
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ImageButton closeButton;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final ConstraintLayout container;

    // The root view is accepted but not kept.
    public RecyclerLinearBinding(
        @NonNull final ConstraintLayout rootView,
        @NonNull final RecyclerView recyclerView,
        @NonNull final ImageButton closeButton,
        @NonNull final LinearLayout linearLayout,
        @NonNull final ConstraintLayout container
    ) {
        this.recyclerView = recyclerView;
        this.closeButton = closeButton;
        this.linearLayout = linearLayout;
        this.container = container;
    }
}
