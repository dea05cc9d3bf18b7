/*
 * Recomposition lambda that reruns the ProfileScreenBottomSheetContainer composable with seven
 * captured values: a modifier, a Function3 content block, the screen state, a selection callback,
 * a dismiss callback and two flag masks. Each invoke takes the Composer handed in by Compose and
 * ignores the Integer argument. The changed mask is recomputed from the stored one on every call,
 * so repeated runs start from the same input.
 */
package app.compose;

import kotlin.jvm.functions.Function3;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenContentWrapper implements Function2 {
    public final Modifier modifier;
    public final Function3 uiState;
    public final ProfileScreenState onAction;
    public final Function1 onSelect;
    public final Function0 onDismiss;
    /**
     * Original changed-argument mask. It stays constant because invoke derives a fresh value from
     * it each time.
     */
    public final int changedFlags;
    public final int defaultFlags;

    public ScreenContentWrapper(
            Modifier modifier,
            Function3 uiState,
            ProfileScreenState onAction,
            Function1 onSelect,
            Function0 onDismiss,
            int changedFlags,
            int defaultFlags
    ) {
        this.modifier = modifier;
        this.uiState = uiState;
        this.onAction = onAction;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composer, Object ignored) {
        androidx.compose.runtime.Composer currentComposer = (androidx.compose.runtime.Composer) composer;
        ((Integer) ignored).intValue();
        // ORing in 1 sets the lowest flag bit before the runtime helper normalises the mask. A
        // stored 2 is passed in as 3.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        ProfileScreenBottomSheetContainerKt.ProfileScreenBottomSheetContainer(
                this.modifier,
                this.uiState,
                this.onAction,
                this.onSelect,
                this.onDismiss,
                currentComposer,
                updatedFlags,
                this.defaultFlags
        );
        // Unit returned to satisfy the Function2 result type.
        return Unit.INSTANCE;
    }
}
