/*
 * Holds a ConstraintLayout row with its icon and title text once a caller has found them; the
 * constructor only stores the three references and checks none of them.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class IconTextBinding {
    @NonNull public final ConstraintLayout root;
    @NonNull public final ImageView iconView;
    @NonNull public final TextView titleText;

    public IconTextBinding(@NonNull ConstraintLayout root,
                           @NonNull ImageView iconView,
                           @NonNull TextView titleText) {
        this.root = root;
        this.iconView = iconView;
        this.titleText = titleText;
    }
}
