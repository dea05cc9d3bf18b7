/*
 * Replays WorkoutSettingsScreen.SettingsContent with a stored boolean, a callback and a
 * ScreenAction, using the composer handed to invoke.
 */
package app.resttimer.ui;

import X.Composer;
import X.M0_2;

import defaults.ScreenAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ToggleRenderer implements Function2 {
    public final Function0 content;
    public final boolean label;
    public final ScreenAction modifier;
    public final int style;

    public ToggleRenderer(boolean label, Function0 content, ScreenAction modifier, int style) {
        this.label = label;
        this.content = content;
        this.modifier = modifier;
        this.style = style;
    }

    @Override
    public final Object invoke(Object composer, Object num) {
        // style is the flags word, and 4 becomes 5 once bit 0 is ORed in. The second invoke
        // argument goes unused.
        WorkoutSettingsScreen.SettingsContent(this.label, this.content, this.modifier, (Composer) composer, M0_2.updateChangedFlags(this.style | 1));
        return Unit.INSTANCE;
    }
}
