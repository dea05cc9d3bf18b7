/*
 * Recomposes a status-bar call by replaying SetStatusBarColor with arguments captured at
 * construction. Compose calls invoke with a composer and a changed mask; the passed mask is
 * ignored and one is rebuilt from the stored flags.
 */
package core.utils;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentLambda implements Function2 {
    public final boolean darkTheme;
    public final long seed;
    /**
     * Holds the changed bits of the first call, used to rebuild the mask on each replay.
     */
    public final int flags;
    public final int mode;

    public ContentLambda(int flags, int mode, long seed, boolean darkTheme) {
        this.darkTheme = darkTheme;
        this.seed = seed;
        this.flags = flags;
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // ORs the lowest bit into the stored flags before normalising them with
        // updateChangedFlags.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        ComposeUtilsKt.SetStatusBarColor(this.darkTheme, this.seed, composer, changed, this.mode);
        return Unit.INSTANCE;
    }
}
