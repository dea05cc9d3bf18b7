/*
 * Holds one FrameLayout handed in by the caller, with no lookup or inflation of its own.
 */
package app.binding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;

public final class FrameBinding2 {
    @NonNull
    public final FrameLayout root;

    public FrameBinding2(@NonNull FrameLayout root) {
        this.root = root;
    }
}
