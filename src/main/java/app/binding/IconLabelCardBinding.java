/*
 * Holds a card's root and inner content ConstraintLayouts together with its label and icon. The
 * caller supplies every view, and getRootView hands back the root.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class IconLabelCardBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ConstraintLayout content;
    @NonNull
    public final TextView label;
    @NonNull
    public final ImageView icon;

    public IconLabelCardBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout content,
            @NonNull TextView label, @NonNull ImageView icon) {
        // root and content are separate arguments, so each field holds whichever view the caller
        // passed for it.
        this.root = root;
        this.content = content;
        this.label = label;
        this.icon = icon;
    }

    /** The root view, as the list adapters hand it to their view holders. */
    @NonNull
    public ConstraintLayout getRootView() {
        return root;
    }
}
