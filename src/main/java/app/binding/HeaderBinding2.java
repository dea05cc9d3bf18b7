/*
 * Finds two TextViews by literal id under a FrameLayout root and keeps them as the title and value
 * texts. If either is absent, it throws a NullPointerException that names the id.
 */
package app.binding;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.ui.main.ListChecks;

public final class HeaderBinding2 {
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView valueText;

    public HeaderBinding2(@NonNull TextView titleText, @NonNull TextView valueText) {
        this.titleText = titleText;
        this.valueText = valueText;
    }

    @NonNull
    public static HeaderBinding2 bind(@NonNull FrameLayout rootView) {
        // i is updated before each lookup, so the throw below names whichever id failed first; if
        // the first TextView is found but the second is not, i holds the second id.
        int i = 2131362753;
        TextView requireViewById = (TextView) ListChecks.findViewByIdRecursive(2131362753, rootView);
        if (requireViewById != null) {
            i = 2131362757;
            TextView requireViewById2 = (TextView) ListChecks.findViewByIdRecursive(2131362757, rootView);
            if (requireViewById2 != null) {
                return new HeaderBinding2(requireViewById, requireViewById2);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
