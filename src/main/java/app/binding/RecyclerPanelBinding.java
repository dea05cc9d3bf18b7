package app.binding;

import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds a toolbar sub-binding, two lists and an action button. The toolbar is stored as its own
 * binding, so its views are reached through includedLayout.
 */
public final class RecyclerPanelBinding {
    @NonNull
    public final ToolbarBinding includedLayout;

    @NonNull
    public final RecyclerView primaryList;

    @NonNull
    public final RecyclerView secondaryList;

    @NonNull
    public final ImageButton actionButton;

    // The root view is accepted but not kept.
    public RecyclerPanelBinding(
        @NonNull final ConstraintLayout rootView,
        @NonNull final ToolbarBinding includedLayout,
        @NonNull final RecyclerView primaryList,
        @NonNull final RecyclerView secondaryList,
        @NonNull final ImageButton actionButton
    ) {
        this.includedLayout = includedLayout;
        this.primaryList = primaryList;
        this.secondaryList = secondaryList;
        this.actionButton = actionButton;
    }
}
