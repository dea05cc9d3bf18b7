package app.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds leading and trailing icons with a label under a ConstraintLayout root. The two icons share
 * a type, so argument order decides which is which.
 */
public final class TwoImageBinding {
    @NonNull
    public final ImageView leadingIcon;

    @NonNull
    public final ImageView trailingIcon;

    @NonNull
    public final TextView labelView;

    @NonNull
    public final ConstraintLayout rootLayout;

    public TwoImageBinding(@NonNull ImageView leadingIcon, @NonNull ImageView trailingIcon,
            @NonNull TextView labelView, @NonNull ConstraintLayout rootLayout) {
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.labelView = labelView;
        this.rootLayout = rootLayout;
    }

}
