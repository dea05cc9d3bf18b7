/*
 * Binds a row made of an icon and an action button under a LinearLayout root. bind checks each
 * child as soon as it finds it and hands any absence to missingId, which throws.
 */
package app.binding;

import android.view.View;

import com.gartedor.fitness.R;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;

public final class IconActionBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final MaterialButton actionButton;

    public IconActionBinding(@NonNull LinearLayout root, @NonNull ImageView icon,
            @NonNull MaterialButton actionButton) {
        this.root = root;
        this.icon = icon;
        this.actionButton = actionButton;
    }

    /** The root must be the LinearLayout; a missing child throws, naming its id. */
    @NonNull
    public static IconActionBinding bind(@NonNull View view) {
        ImageView icon = view.findViewById(R.id.icon);
        if (icon == null) {
            // return missingId(...) type-checks as IconActionBinding through the generic T, but
            // missingId always throws, so nothing is ever returned from this call.
            return missingId(view, R.id.icon);
        }
        MaterialButton actionButton = view.findViewById(R.id.actionButton);
        if (actionButton == null) {
            return missingId(view, R.id.actionButton);
        }
        // Both children were checked above, so only the root cast can still fail here, with
        // ClassCastException.
        return new IconActionBinding((LinearLayout) view, icon, actionButton);
    }

    /**
     * Never returns normally; the generic return type only lets callers write it after return in a
     * method of any return type.
     */
    @NonNull
    private static <T> T missingId(@NonNull View view, int viewId) {
        throw new NullPointerException("Missing required view with ID: "
            + view.getResources().getResourceName(viewId));
    }
}
