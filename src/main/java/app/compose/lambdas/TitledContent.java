/*
 * Captures a title, a subtitle, a flag, a content slot and two mask words for
 * SnackbarActionListener.TitledSection, and repeats that call when invoked with a Composer. The
 * first word gets bit 0 and goes through updateChangedFlags; the second is forwarded as stored.
 */
package app.compose.lambdas;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Recomposition lambda that re-invokes the composable with its captured arguments.
public final class TitledContent implements Function2 {
    public final String title;
    public final String subtitle;
    public final boolean enabled;
    /**
     * Kept as a raw Function2 and handed on; it is not invoked here.
     */
    public final Function2 content;
    public final int changedFlags;
    public final int changedFlags2;

    public TitledContent(String title, String subtitle, boolean enabled, Function2 content,
                  int changedFlags, int changedFlags2) {
        this.title = title;
        this.subtitle = subtitle;
        this.enabled = enabled;
        this.content = content;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        ((Integer) object2).intValue();
        // changedFlags 6 becomes 7, while changedFlags2 skips this step entirely.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        Composer composer2 = composer;
        SnackbarActionListener.TitledSection(this.title, this.subtitle, this.enabled, this.content, composer2, changed, this.changedFlags2);
        return Unit.INSTANCE;
    }
}
