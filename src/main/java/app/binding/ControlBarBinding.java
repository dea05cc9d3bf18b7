/*
 * Binds a control bar from an existing root: bind looks up two image buttons and a title by id,
 * casts the root to LinearLayout as the container, and returns a binding holding all four. A
 * missing child stops the lookups and throws a NullPointerException that names that child's
 * resource.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.ui.main.ListChecks;

public final class ControlBarBinding {
    @NonNull
    public final ImageButton leftButton;

    @NonNull
    public final ImageButton rightButton;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView titleView;

    public ControlBarBinding(@NonNull ImageButton leftButton,
            @NonNull ImageButton rightButton, @NonNull LinearLayout container,
            @NonNull TextView titleView) {
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.container = container;
        this.titleView = titleView;
    }

    @NonNull
    public static ControlBarBinding bind(@NonNull View rootView) {
        // id records which lookup is in progress, so the error path after the labelled block can
        // name the view that was absent.
        int id;
        missingId: {
            id = 2131362037;
            ImageButton leftButton = (ImageButton) ListChecks.findViewByIdRecursive(2131362037, rootView);
            if (leftButton == null) {
                break missingId;
            }

            id = 2131362043;
            ImageButton rightButton = (ImageButton) ListChecks.findViewByIdRecursive(2131362043, rootView);
            if (rightButton == null) {
                break missingId;
            }

            // The root is cast only after both buttons are found, so a root of the wrong type
            // throws ClassCastException only once those lookups have passed.
            LinearLayout container = (LinearLayout) rootView;

            id = 2131363400;
            TextView titleView = (TextView) ListChecks.findViewByIdRecursive(2131363400, rootView);
            if (titleView == null) {
                break missingId;
            }

            return new ControlBarBinding(leftButton, rightButton, container, titleView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
