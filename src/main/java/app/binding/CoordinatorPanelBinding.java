/*
 * Binds an inflated r_collection layout whose root is a CoordinatorLayout, keeping a teaser
 * sub-binding, a LinearLayout and a header sub-binding. bind checks includedLayout, linearLayout
 * and footerLayout in that order. It builds the two sub-bindings only after all three are found.
 */
package app.binding;

import android.view.View;

import com.gartedor.fitness.R;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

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

    /** The teaser block, under the name the collection screen reads. */
    @NonNull
    public IconActionBinding getTeaserLayout() {
        return includedLayout;
    }

    /** Binds an inflated r_collection layout; a missing child throws, naming its id. */
    @NonNull
    public static CoordinatorPanelBinding bind(@NonNull View view) {
        // The teaser stays a plain View here and is handed to IconActionBinding.bind only at the
        // end.
        View teaser = view.findViewById(R.id.includedLayout);
        if (teaser == null) {
            return missingId(view, R.id.includedLayout);
        }
        LinearLayout linearLayout = view.findViewById(R.id.linearLayout);
        if (linearLayout == null) {
            return missingId(view, R.id.linearLayout);
        }
        View header = view.findViewById(R.id.footerLayout);
        if (header == null) {
            return missingId(view, R.id.footerLayout);
        }
        // The cast happens after the lookups, so a root that is not a CoordinatorLayout throws
        // ClassCastException only once all three children exist.
        CoordinatorLayout root = (CoordinatorLayout) view;
        return new CoordinatorPanelBinding(root, IconActionBinding.bind(teaser), linearLayout,
            CollapsingHeaderBinding.bind(header), root);
    }

    /**
     * Never returns normally. Its generic result type lets each branch of bind end with return
     * missingId(...), whatever the expected type.
     */
    @NonNull
    private static <T> T missingId(@NonNull View view, int viewId) {
        throw new NullPointerException("Missing required view with ID: "
            + view.getResources().getResourceName(viewId));
    }

    /** The root view passed in is the same coordinator that is kept. */
    @NonNull
    public CoordinatorLayout getRootView() {
        return root;
    }
}
