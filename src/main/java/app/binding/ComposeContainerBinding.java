/*
 * Holds a single ComposeView that the caller supplies, with no lookup or inflation of its own.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;

public final class ComposeContainerBinding {
    @NonNull
    public final ComposeView composeView;

    public ComposeContainerBinding(@NonNull ComposeView composeView) {
        this.composeView = composeView;
    }
}
