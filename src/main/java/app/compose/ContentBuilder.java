/*
 * Recomposition lambda that calls the ProfileBottomSheet composable again with the arguments
 * captured at construction. Compose calls invoke with the current Composer and an Integer. The
 * Integer is unboxed and discarded. The stored changed flags are refreshed before the call, and
 * the default flags are passed through unchanged.
 */
package app.compose;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import loyalty.profile.view.FloatTransform;

public final class ContentBuilder implements Function2 {
    public final Modifier modifier;
    public final Function4 uiState;
    public final Function3 state;
    public final FloatTransform actions;
    /**
     * Changed-argument bitmask from the first call. It is reused on every recomposition after its
     * low bit is set.
     */
    public final int changedFlags;
    public final int defaultFlags;

    public ContentBuilder(
            Modifier modifier,
            Function4 uiState,
            Function3 state,
            FloatTransform actions,
            int changedFlags,
            int defaultFlags
    ) {
        this.modifier = modifier;
        this.uiState = uiState;
        this.state = state;
        this.actions = actions;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composer, Object ignored) {
        androidx.compose.runtime.Composer currentComposer = (androidx.compose.runtime.Composer) composer;
        ((Integer) ignored).intValue();
        // The mask is ORed with 1 and passed through updateChangedFlags before the call. For
        // example, a captured 0b110 becomes 0b111 before normalising.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        ProfileBottomSheetKt.ProfileBottomSheet(
                this.modifier,
                this.uiState,
                this.state,
                this.actions,
                currentComposer,
                updatedFlags,
                this.defaultFlags
        );
        // Function2 must return an object, so Unit stands for no result.
        return Unit.INSTANCE;
    }
}
