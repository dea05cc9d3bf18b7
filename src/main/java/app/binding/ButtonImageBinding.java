/*
 * Holds the views of a layout with a ConstraintLayout root: a MaterialButton, an ImageView and an
 * included header's binding. All four come from the constructor, and no lookup happens here.
 */
package app.binding;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

public final class ButtonImageBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final MaterialButton button;

    /**
     * A binding object rather than a View, so the header's views are reached through its fields.
     */
    @NonNull
    public final HeaderBinding includedLayout;

    @NonNull
    public final ImageView imageView;

    public ButtonImageBinding(@NonNull ConstraintLayout rootLayout, @NonNull MaterialButton button,
            @NonNull HeaderBinding includedLayout, @NonNull ImageView imageView) {
        this.root = rootLayout;
        this.button = button;
        this.includedLayout = includedLayout;
        this.imageView = imageView;
    }

}
