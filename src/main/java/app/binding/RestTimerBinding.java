/*
 * Binds a rest timer toggle from its root view: the root itself is the RestTimerToggleButton, and
 * an icon and a time text are found inside it by id. If either child is missing, a
 * NullPointerException names it; a root of another type throws ClassCastException after both
 * lookups.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.gartedor.fitness.ui.perform.RestTimerToggleButton;

import app.ui.main.ListChecks;

public final class RestTimerBinding {
    @NonNull
    public final RestTimerToggleButton toggleButton;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView timeView;

    public RestTimerBinding(@NonNull RestTimerToggleButton toggleButton,
            @NonNull ImageView iconView, @NonNull TextView timeView) {
        this.toggleButton = toggleButton;
        this.iconView = iconView;
        this.timeView = timeView;
    }

    @NonNull
    public static RestTimerBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The icon is checked before the time text, so if both are missing, the error names
            // the icon's resource.
            id = 2131363108;
            ImageView iconView = (ImageView) ListChecks.findViewByIdRecursive(2131363108, rootView);
            if (iconView == null) {
                break missingId;
            }

            id = 2131363109;
            TextView timeView = (TextView) ListChecks.findViewByIdRecursive(2131363109, rootView);
            if (timeView == null) {
                break missingId;
            }

            return new RestTimerBinding((RestTimerToggleButton) rootView, iconView, timeView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
