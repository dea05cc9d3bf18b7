/*
 * Wraps a FrameLayout root; bind only casts the given view, so a root of another type throws
 * ClassCastException, and no child lookups are made.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

public final class FrameBinding {
    @NonNull
    public final FrameLayout containerView;

    public FrameBinding(@NonNull FrameLayout containerView) {
        this.containerView = containerView;
    }

    @NonNull
    public FrameLayout getRoot() {
        return containerView;
    }

    @NonNull
    public static FrameBinding bind(@NonNull View root) {
        return new FrameBinding((FrameLayout) root);
    }
}
