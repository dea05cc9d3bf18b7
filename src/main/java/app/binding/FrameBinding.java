package app.binding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;

/**
 * Wraps a single FrameLayout. No lookup or check happens here.
 */
public final class FrameBinding {
    @NonNull
    public final FrameLayout containerView;

    public FrameBinding(@NonNull FrameLayout containerView) {
        this.containerView = containerView;
    }
}
