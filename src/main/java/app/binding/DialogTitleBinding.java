/*
 * Checks a dialog layout for five views by literal resource id and keeps two of those TextViews as
 * the title and subtitle. Any absent view aborts the bind with a NullPointerException that names
 * its resource.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.main.ListChecks;

public final class DialogTitleBinding {
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;

    public DialogTitleBinding(@NonNull TextView titleText, @NonNull TextView subtitleText) {
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @NonNull
    public static DialogTitleBinding bind(@NonNull View rootView) {
        // i always holds the id currently being checked, so the single throw after the nested ifs
        // names the first one not found; for example, if the second lookup fails, i still holds
        // the second id.
        int i = 2131362270;
        if (ListChecks.findViewByIdRecursive(2131362270, rootView) != null) {
            i = 2131362271;
            if (ListChecks.findViewByIdRecursive(2131362271, rootView) != null) {
                i = 2131362615;
                TextView requireViewById = (TextView) ListChecks.findViewByIdRecursive(2131362615, rootView);
                if (requireViewById != null) {
                    // This cast runs only after the first three lookups succeed, and it throws
                    // ClassCastException when the root is not a ConstraintLayout, before the last
                    // two ids are checked.
                    ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
                    i = 2131362804;
                    if (ListChecks.findViewByIdRecursive(2131362804, rootView) != null) {
                        i = 2131362843;
                        TextView requireViewById2 = (TextView) ListChecks.findViewByIdRecursive(2131362843, rootView);
                        if (requireViewById2 != null) {
                            return new DialogTitleBinding(requireViewById, requireViewById2);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
