/*
 * Binds a header from an existing root by finding an action button, a StatusBarSpacerView and two
 * text views, then returns a binding that keeps the button and the two texts. The spacer is
 * required for binding to succeed but is not stored. getItemTitle and getItemSubtitle return the
 * same objects as titleView and subtitleView.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.gartedor.fitness.ui.common.StatusBarSpacerView;

import app.ui.main.ListChecks;

public final class HeaderBinding {
    @NonNull
    public final AppCompatButton actionButton;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView subtitleView;

    public HeaderBinding(@NonNull AppCompatButton actionButton, @NonNull TextView titleView,
            @NonNull TextView subtitleView) {
        this.actionButton = actionButton;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    @NonNull
    public static HeaderBinding bind(@NonNull View rootView) {
        int id;
        // The lookup order (button, spacer, title, subtitle) decides which view is reported when
        // several are absent.
        missingId: {
            id = 2131362044;
            AppCompatButton actionButton = (AppCompatButton) ListChecks.findViewByIdRecursive(2131362044, rootView);
            if (actionButton == null) {
                break missingId;
            }

            id = 2131362975;
            StatusBarSpacerView statusBarSpacer = (StatusBarSpacerView) ListChecks.findViewByIdRecursive(2131362975, rootView);
            if (statusBarSpacer == null) {
                break missingId;
            }

            id = 2131363394;
            TextView titleView = (TextView) ListChecks.findViewByIdRecursive(2131363394, rootView);
            if (titleView == null) {
                break missingId;
            }

            id = 2131363403;
            TextView subtitleView = (TextView) ListChecks.findViewByIdRecursive(2131363403, rootView);
            if (subtitleView == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout even though it is not kept.
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;
            return new HeaderBinding(actionButton, titleView, subtitleView);
        }
        // Runs only after a break, with id naming the view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /** A list row bound with this header names its texts item title and item subtitle. */
    @NonNull
    public TextView getItemTitle() {
        // Same object as titleView, so setting text through either reference changes one view.
        return titleView;
    }

    @NonNull
    public TextView getItemSubtitle() {
        return subtitleView;
    }
}
