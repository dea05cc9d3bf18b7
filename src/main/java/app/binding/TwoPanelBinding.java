/*
 * Confirms that four views with literal ids exist under the root, then returns a binding whose two
 * fields both point to the root ConstraintLayout.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.main.ListChecks;

public final class TwoPanelBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ConstraintLayout contentLayout;

    public TwoPanelBinding(@NonNull ConstraintLayout rootLayout, @NonNull ConstraintLayout contentLayout) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
    }

    @NonNull
    public static TwoPanelBinding bind(@NonNull View rootView) {
        // i is set before each check so the throw names the first id not found; with the first two
        // present and the third absent, i holds the third id when the message is built.
        int i = 2131362115;
        if (ListChecks.findViewByIdRecursive(2131362115, rootView) != null) {
            i = 2131362116;
            if (ListChecks.findViewByIdRecursive(2131362116, rootView) != null) {
                i = 2131362117;
                if (ListChecks.findViewByIdRecursive(2131362117, rootView) != null) {
                    i = 2131362118;
                    if (ListChecks.findViewByIdRecursive(2131362118, rootView) != null) {
                        ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
                        // The same cast view fills both rootLayout and contentLayout, so either
                        // field reaches the root.
                        return new TwoPanelBinding(constraintLayout, constraintLayout);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
