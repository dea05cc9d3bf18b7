package app.binding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

/**
 * Root constraint layout and its single action button. Both are final, non-null and set once by
 * the constructor.
 */
public final class ButtonBarBinding2 {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final MaterialButton actionButton;

    public ButtonBarBinding2(@NonNull ConstraintLayout root, @NonNull MaterialButton actionButton) {
        this.root = root;
        this.actionButton = actionButton;
    }
}
