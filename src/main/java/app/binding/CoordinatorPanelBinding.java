package app.binding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * Holds icon-action and collapsing-header sub-bindings, a linear layout, and a coordinator kept as
 * root. That coordinator comes from its own parameter, not from rootView.
 */
public final class CoordinatorPanelBinding {
    @NonNull
    public final IconActionBinding includedLayout;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final CollapsingHeaderBinding footerLayout;

    @NonNull
    public final CoordinatorLayout root;

    // The root view is accepted but not kept.
    public CoordinatorPanelBinding(
        @NonNull final CoordinatorLayout rootView,
        @NonNull final IconActionBinding includedLayout,
        @NonNull final LinearLayout linearLayout,
        @NonNull final CollapsingHeaderBinding footerLayout,
        @NonNull final CoordinatorLayout root
    ) {
        this.includedLayout = includedLayout;
        this.linearLayout = linearLayout;
        this.footerLayout = footerLayout;
        this.root = root;
    }
}
