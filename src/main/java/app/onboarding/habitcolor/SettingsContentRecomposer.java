/*
 * Captures the arguments of one SettingsContent call and reruns it with whatever Composer is
 * passed to invoke. Everything except the composer and the changed flags is fixed at construction,
 * and the second invoke argument is ignored.
 */
package app.onboarding.habitcolor;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SettingsContentRecomposer implements Function2 {

    public final boolean flag;
    public final String text;
    public final int number;
    public final List items;
    public final ContentStyle style;
    public final boolean secondFlag;
    /**
     * onChange is handed straight to SettingsContent; this class never calls it.
     */
    public final Function1 onChange;
    public final int changed;
    public final int defaults;

    public SettingsContentRecomposer(boolean flag, String text, int number, List items, ContentStyle style,
            boolean secondFlag, Function1 onChange, int changed, int defaults) {
        this.flag = flag;
        this.text = text;
        this.number = number;
        this.items = items;
        this.style = style;
        this.secondFlag = secondFlag;
        this.onChange = onChange;
        this.changed = changed;
        this.defaults = defaults;
    }

    // Re-runs the composable with the captured arguments
    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        // OR-ing with 1 sets the lowest bit before updateChangedFlags runs, so a stored 0b0110
        // goes in as 0b0111. defaults skips this step.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        SettingsContentKt.SettingsContent(flag, text, number, items, style, secondFlag, onChange, composer,
                updatedChanged, defaults);
        return Unit.INSTANCE;
    }
}
