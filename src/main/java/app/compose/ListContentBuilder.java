/*
 * Recomposition lambda for the ProfileContent composable. It keeps the modifier, the Function4
 * content, the ProfileScreenState and the ProfileContentListener from the first call, then replays
 * them whenever Compose reruns this scope. The Integer argument is read and ignored, and only the
 * Composer from the current pass is used.
 */
package app.compose;

import kotlin.jvm.functions.Function4;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;

import app.profile.ui.ProfileContentListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ListContentBuilder implements Function2 {
    public final Modifier modifier;
    public final Function4 uiState;
    public final ProfileScreenState onAction;
    public final ProfileContentListener callbacks;
    /**
     * Bitmask saying which captured arguments changed. It is adjusted on each replay and never
     * stored back.
     */
    public final int changedFlags;
    public final int defaultFlags;

    public ListContentBuilder(
            Modifier modifier,
            Function4 uiState,
            ProfileScreenState onAction,
            ProfileContentListener callbacks,
            int changedFlags,
            int defaultFlags
    ) {
        this.modifier = modifier;
        this.uiState = uiState;
        this.onAction = onAction;
        this.callbacks = callbacks;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composer, Object ignored) {
        androidx.compose.runtime.Composer currentComposer = (androidx.compose.runtime.Composer) composer;
        ((Integer) ignored).intValue();
        // Setting bit 0 before updateChangedFlags gives the repeated call a normalised mask. A
        // captured value of 4, for example, is passed in as 5.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        ProfileContentKt.ProfileContent(
                this.modifier,
                this.uiState,
                this.onAction,
                this.callbacks,
                currentComposer,
                updatedFlags,
                this.defaultFlags
        );
        // Unit is returned because the Function2 contract needs an object.
        return Unit.INSTANCE;
    }
}
