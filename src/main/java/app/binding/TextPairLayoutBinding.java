package app.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds a toolbar sub-binding plus title and subtitle text views. A caller that needs the root
 * must keep its own reference to it.
 */
public final class TextPairLayoutBinding {
    @NonNull
    public final ToolbarBinding includedLayout;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView subtitleView;

    // The root view is accepted but not kept.
    public TextPairLayoutBinding(
        @NonNull final ConstraintLayout rootView,
        @NonNull final ToolbarBinding includedLayout,
        @NonNull final TextView titleView,
        @NonNull final TextView subtitleView
    ) {
        this.includedLayout = includedLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
