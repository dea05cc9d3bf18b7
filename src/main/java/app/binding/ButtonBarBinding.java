/*
 * Groups five views of a button bar row into one final holder: two MaterialButtons around a label,
 * an image action button and their ConstraintLayout. The constructor only stores the references it
 * is given and does no lookups or checks.
 */
package app.binding;

import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

public final class ButtonBarBinding {
    @NonNull public final MaterialButton leftButton;
    @NonNull public final TextView labelText;
    @NonNull public final MaterialButton rightButton;
    @NonNull public final ConstraintLayout container;
    @NonNull public final ImageButton actionButton;

    /**
     * Callers must find all five views themselves and pass them non-null.
     */
    public ButtonBarBinding(@NonNull MaterialButton leftButton,
                            @NonNull TextView labelText,
                            @NonNull MaterialButton rightButton,
                            @NonNull ConstraintLayout container,
                            @NonNull ImageButton actionButton) {
        this.leftButton = leftButton;
        this.labelText = labelText;
        this.rightButton = rightButton;
        this.container = container;
        this.actionButton = actionButton;
    }
}
