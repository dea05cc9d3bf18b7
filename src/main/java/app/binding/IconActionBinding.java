package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;

/**
 * An icon image and a Material button in a LinearLayout root. All three references are final and
 * non-null.
 */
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
}
